/*
 * Maps each upload progress event to a new upload of the held audio file as MP3. The event's
 * content is ignored, so the audio upload only starts once the previous step emits.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import java.io.File

internal class Wav2lipAudioUploadMapper(private val audioFile: File) :
    ((UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo>) {

    override fun invoke(info: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return ImageEffectModule.uploadFileRepository.uploadFile(audioFile, FileType.MP3)
    }

}
