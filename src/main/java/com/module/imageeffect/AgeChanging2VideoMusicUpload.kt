package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

/**
 * With no music file, it emits one IDLE placeholder with an empty url, so the chain still moves
 * on.
 */
class AgeChanging2VideoMusicUpload(private val music: File?) : Function1<UploadFileProgressInfo, eu6aeu6d8_2<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out UploadFileProgressInfo> {
        return if (music != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(music, FileType.MP3)
        } else
            u6aeZZ3_2.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
    }
}
