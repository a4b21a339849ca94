/*
 * Runs the optional background image upload after the previous step and ignores that step's value.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import io.reactivex.ObservableSource
import io.reactivex.Observable

class AgeChanging2VideoBackgroundUpload(private val backgroundImage: File?) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        // With no image, a single IDLE placeholder with an empty url and code -1 is emitted
        // instead. This lets later steps still run, and AgeChanging2VideoBackgroundProgress keeps
        // the stored url unchanged.
        return if (backgroundImage != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(backgroundImage, FileType.Photo)
        } else
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
    }
}
