package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

/**
 * With no background file, it emits one IDLE placeholder with an empty url, so the chain still
 * reaches the next step.
 */
class AgeChanging2VideoBackgroundUpload(private val backgroundImage: File?) : Function1<UploadFileProgressInfo, eu6aeu6d8_2<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out UploadFileProgressInfo> {
        return if (backgroundImage != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(backgroundImage, FileType.Photo)
        } else
            u6aeZZ3_2.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
    }
}
