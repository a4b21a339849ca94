/*
 * Runs the optional music upload as MP3 after the previous step and ignores that step's value.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import io.reactivex.ObservableSource
import io.reactivex.Observable

class AgeChanging2VideoMusicUpload(private val music: File?) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        // With no file, a single IDLE placeholder with an empty url and code -1 is emitted. This
        // keeps the chain going, and AgeChanging2VideoMusicProgress leaves the stored music url as
        // it is.
        return if (music != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(music, FileType.MP3)
        } else
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
    }
}
