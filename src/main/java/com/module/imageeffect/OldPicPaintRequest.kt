package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

internal class OldPicPaintRequest(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val watermark: String
) : Function1<UploadFileProgressInfo, eu6aeu6d8_2<out TaskIdResult>> {

	override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out TaskIdResult> {
        // The url is read at call time and must already be set by the upload callback.
        return ImageEffectModule.dewatermarkRepository.oldPicPaint(faceImageUrl.element, watermark)
    }
}
