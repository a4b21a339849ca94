/*
 * Starts the server-side resolution change after the upload step, taking the image URL from the
 * shared faceImageUrl reference rather than from the upload info it receives.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.ResoluteValue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class ResolutionChangeRequest(private val faceImageUrl: Ref.ObjectRef<String>, private val scale: Float,
                              private val face_enhance: ResoluteValue, private val watermark: String
) : Lambda<ObservableSource<out TaskIdResult>>(1), (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // faceImageUrl.element is filled in by ResolutionChangeUpload, so this must run after that
        // step; scale, face_enhance and watermark are passed through unchanged.
        return ImageEffectModule.dewatermarkRepository.resolutionChange(faceImageUrl.element, scale, face_enhance, watermark)
    }
}
