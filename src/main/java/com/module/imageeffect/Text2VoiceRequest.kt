/*
 * Sends the text-to-voice request after an upload event, passing the text, the three numeric
 * settings, the language and type, and the uploaded URL read from the shared ref.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class Text2VoiceRequest(private val text: String,
                        private val volume: Float,
                        private val multiplie: Float,
                        private val rate: Float,
                        private val imageUriList: Ref.ObjectRef<String>,
                        private val changeLanguage: String,
                        private val type: String)
    : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    /**
     * The ref is read at call time, so it holds this event's URL only if a handler such as
     * Text2VoiceUploadProgress1 stored it first; the event argument itself is unused.
     */
    override fun invoke(info: UploadFileProgressInfo): ObservableSource<out TaskIdResult> =
            ImageEffectModule.dewatermarkRepository.text2Voice(text, volume, multiplie,
                    rate, imageUriList.element, changeLanguage, type)
}
