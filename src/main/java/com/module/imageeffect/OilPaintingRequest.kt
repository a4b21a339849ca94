/*
 * Submits the oil-painting task once the uploads are done. It ignores the incoming progress item
 * and reads the image and audio URLs from shared references, so earlier steps must fill both
 * before this runs.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class OilPaintingRequest(
    private val oilPaintImageUrl: Ref.ObjectRef<String>,
    private val audioUrl: Ref.ObjectRef<String>,
    private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

	override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.oilPainting(oilPaintImageUrl.element, audioUrl.element, watermark)
    }
}
