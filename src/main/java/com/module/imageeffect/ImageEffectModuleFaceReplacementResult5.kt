/*
 * Calls faceReplacement with the three URLs that the earlier upload steps stored in their Refs,
 * plus the watermark, and returns the task-id stream from the repository; the incoming upload
 * event is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource

class ImageEffectModuleFaceReplacementResult5(
    val faceImageUrl: Ref.ObjectRef<String>,
    val tplUrl: Ref.ObjectRef<String>,
    val audioUrl: Ref.ObjectRef<String>,
    val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.faceReplacement(
            faceImageUrl.element, tplUrl.element, audioUrl.element, watermark
        )
    }
}
