/*
 * After an upload step, asks the repository to start a text-to-voice task with the text, the rate,
 * the language, the type and the uploaded file URL.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class Text2VoiceRequestWithRate(
    private val text: String,
    private val rate: Float,
    private val imageUriList: Ref.ObjectRef<String>,
    private val changeLanguage: String,
    private val type: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The upload info is not read here; the URL comes from the shared reference, which
        // Text2VoiceUploadProgress fills, and the two 1f values are fixed.
        return ImageEffectModule.dewatermarkRepository.text2Voice(
            text,
            1f,
            1f,
            rate,
            imageUriList.element,
            changeLanguage,
            type
        )
    }
}
