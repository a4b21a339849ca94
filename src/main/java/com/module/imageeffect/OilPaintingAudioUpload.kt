/*
 * Supplies the upload step of the oil-painting chain. Given a file, it returns the repository's
 * MP3 upload stream. With no file, it emits one IDLE progress item so the chain still goes on.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File

internal class OilPaintingAudioUpload(private val audioFile: File?) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {

	override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
		audioFile?.let {
            return  ImageEffectModule.uploadFileRepository.uploadFile(it, FileType.MP3)
        }
        return Observable.just(UploadFileProgressInfo(0,0,-1, "", ProcessState.IDLE, ""))
    }
}
