package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.ResoluteValue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class ResolutionChangeRequest(private val faceImageUrl: Ref.ObjectRef<String>, private val scale: Float,
                              private val face_enhance: ResoluteValue, private val watermark: String
) : Lambda<eu6aeu6d8_2<out TaskIdResult>>(1), (UploadFileProgressInfo) -> eu6aeu6d8_2<out TaskIdResult> {
    /**
     * The upload info is ignored. The URL is read from faceImageUrl, which the upload step fills
     * in before this request is made.
     */
    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.resolutionChange(faceImageUrl.element, scale, face_enhance, watermark)
    }
}
