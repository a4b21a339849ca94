/*
 * Picks the source for the music step. With a file present it uploads that file as MP3 through the
 * module's upload repository; without one it emits a single placeholder so the chain still
 * continues. The incoming upload info is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import io.reactivex.ObservableSource
import io.reactivex.Observable

/**
 * 上传背景音乐
 */
class Image3DResult1(
    private val music: File?
) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return if (music != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(
                music,
                FileType.MP3
            )
        } else {
            // The placeholder has state IDLE and an empty url, and Image3DResult2 tests for
            // exactly that empty url.
            Observable.just(
                UploadFileProgressInfo(
                    0,
                    0,
                    -1,
                    "",
                    ProcessState.IDLE,
                    ""
                )
            )
        }
    }
}
