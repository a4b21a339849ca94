/*
 * Starts the server-side face merge after the upload step, combining the uploaded image URL with
 * the template video URL.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class SimSwapRequest(private val faceImageUrl: Ref.ObjectRef<String>, private val templateVideoUrl: String,
                     private val watermark: String
) : Lambda<ObservableSource<out TaskIdResult>>(1), (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The image URL comes from the shared faceImageUrl reference filled in by SimSwapUpload,
        // not from the upload info passed in.
        return ImageEffectModule.imageEffectRepository.mergeFace(faceImageUrl.element, templateVideoUrl, watermark)
    }
}
