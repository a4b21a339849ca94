/*
 * Maps one polling tick to a result request for the stored task ID, the same step
 * PortraitSegmentationResult2 writes inline.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

/**
 * 人像分割调用结果回调
 */
@Suppress("NAME_SHADOWING")
class PortraitSegmentationResult21(
  private val imageResult: Ref.ObjectRef<TaskIdResult>
): (Long) -> ObservableSource<out ResultDataOss> {

  override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
    // The tick number is unused. imageResult must already hold a response, or the non-null
    // assertion throws.
    return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
  }
}
