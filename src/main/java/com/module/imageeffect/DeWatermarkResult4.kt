/*
 * Submits the watermark-removal request after both uploads, ignoring the incoming upload info and
 * using the image and mask URLs from the shared holders.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class DeWatermarkResult4(
    private val imageUrl: Ref.ObjectRef<String>,
    private val maskUrl: Ref.ObjectRef<String>
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
      // Both holders are read when invoked, not at construction, so DeWatermarkResult1 and
      // DeWatermarkResult3 must have filled them first.
      return ImageEffectModule.imageEffectRepository.dewaterMark(imageUrl = imageUrl.element,maskUrl.element)
    }
}
