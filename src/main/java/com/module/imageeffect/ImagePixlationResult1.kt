/*
 * Uploads the optional color image as a photo. With no image, it emits a single idle placeholder
 * event instead.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File

class ImagePixlationResult1(val colorImage: File?): (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        // The placeholder has an empty url, so ImagePixlationResult2 leaves colorUrl unchanged.
        return colorImage?.let { uf ->
            ImageEffectModule.uploadFileRepository.uploadFile(uf, FileType.Photo)
        } ?: Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
    }
}
