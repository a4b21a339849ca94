/*
 * Starts a text-to-voice task from the uploaded file URL in a shared reference, with the language
 * and the voice id sent as a string.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class Text2VoiceUploadedRequest(private val imageUriList: Ref.ObjectRef<String>,
                                private val changeLanguage: String,
                                private val voiceId: Int) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // Reads the reference, not the upload info, so the URL must already be stored there.
        return ImageEffectModule.dewatermarkRepository.text2Voice(imageUriList.element,changeLanguage, voiceId.toString())
    }
}
