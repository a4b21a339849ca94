package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.PixlateType
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class ImagePixlationResult3(
    val operType:PixlateType,
    val pixelValue:Float,
    val imageUrl: Ref.ObjectRef<String>,
    val colorUrl: Ref.ObjectRef<String>,
    val watermark: String
) : (UploadFileProgressInfo) -> eu6aeu6d8_2<out TaskIdResult> {
    /**
     * imageUrl and colorUrl are read here at call time, not at construction, so they hold what
     * earlier steps stored; the argument is ignored.
     */
    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.imagePixlation(
            operType,pixelValue, imageUrl.element, colorUrl.element, watermark
        )
    }
}
