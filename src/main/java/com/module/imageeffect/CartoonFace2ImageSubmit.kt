/*
 * Submits the cartoon-face job after an upload step emits. The upload info argument is ignored, so
 * the uploaded URL comes only from the shared ref, which the upload handler must already have set.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class CartoonFace2ImageSubmit(
    private val cartoonType: String,
    private val imageUriList: Ref.ObjectRef<String>,
    private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    override operator fun invoke(upload: UploadFileProgressInfo): ObservableSource<out TaskIdResult> = ImageEffectModule.dewatermarkRepository.run {
        // Sends the style, the uploaded image URL and the watermark, and the resulting task id
        // flows on to polling.
        cartoonFaceImage(cartoonType, imageUriList.element, watermark)
    }
}
