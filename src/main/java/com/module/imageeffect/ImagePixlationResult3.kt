/*
 * Starts the pixelation task once the uploads finish. It ignores the incoming event and takes the
 * image and color urls from references that earlier steps fill.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.PixlateType
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class ImagePixlationResult3(
    val operType:PixlateType,
    val pixelValue:Float,
    val imageUrl: Ref.ObjectRef<String>,
    val colorUrl: Ref.ObjectRef<String>,
    val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // Both urls are read only at call time, so the upload steps must already have set them.
        return ImageEffectModule.imageEffectRepository.imagePixlation(
            operType,pixelValue, imageUrl.element, colorUrl.element, watermark
        )
    }
}
