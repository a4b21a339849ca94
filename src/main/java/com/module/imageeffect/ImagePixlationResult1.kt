package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable as u6aeZZ3_2
import io.reactivex.ObservableSource as eu6aeu6d8_2
import java.io.File

class ImagePixlationResult1(val colorImage: File?): (UploadFileProgressInfo) -> eu6aeu6d8_2<out UploadFileProgressInfo> {
    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out UploadFileProgressInfo> {
        // With no color image nothing is uploaded; the placeholder has an empty url, so
        // ImagePixlationResult2 leaves colorUrl unchanged.
        return colorImage?.let { uf ->
            ImageEffectModule.uploadFileRepository.uploadFile(uf, FileType.Photo)
        } ?: u6aeZZ3_2.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
    }
}
