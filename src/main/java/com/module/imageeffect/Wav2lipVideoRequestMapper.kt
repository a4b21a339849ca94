/*
 * Ignores the incoming upload event and requests lip-sync video synthesis from the stored file and
 * audio URLs, with the given opensr and watermark. The result carries the task id.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class Wav2lipVideoRequestMapper(
    private val fileUrl: Ref.ObjectRef<String>,
    private val audioUrl: Ref.ObjectRef<String>,
    private val opensr: Int,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {

    override fun invoke(info: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // Both references are read here at mapping time, so they must already hold the uploaded
        // URLs.
        return ImageEffectModule.imageEffectRepository.video2lip(
            fileUrl.element, audioUrl.element, opensr, watermark
        )
    }

}
