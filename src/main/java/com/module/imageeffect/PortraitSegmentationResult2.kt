/*
 * Stores the segmentation task-ID response in the shared holder and starts polling for its result,
 * with the first request at once and then every 2500 ms.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

/**
 * 人像分割调用结果回调
 */
@Suppress("NAME_SHADOWING")
class PortraitSegmentationResult2(
  private val imageResult: Ref.ObjectRef<TaskIdResult>
): (TaskIdResult) -> ObservableSource<out ResultDataOss> {

  override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
    imageResult.element = it
    // Each tick makes a new getResult call. PortraitSegmentationResult22 ends the stream on code
    // 10000 or fails it on codes it does not know.
    return Observable.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap { _ ->
      ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }.takeUntil(PortraitSegmentationResult22)
  }
}
