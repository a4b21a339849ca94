package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

/**
 * 上传背景音乐
 */
class Image3DResult1(
    private val music: File?
) : Function1<UploadFileProgressInfo, eu6aeu6d8_2<out UploadFileProgressInfo>> {
    /**
     * With no music file nothing is uploaded. A single placeholder with code -1, an empty url and
     * IDLE state is passed on instead.
     */
    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out UploadFileProgressInfo> {
        return if (music != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(
                music,
                FileType.MP3
            )
        } else {
            u6aeZZ3_2.just(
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
