package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

/**
 * 人像分割调用结果回调
 */
@Suppress("NAME_SHADOWING")
class PortraitSegmentationResult2(
  private val imageResult: Ref.ObjectRef<TaskIdResult>
): (TaskIdResult) -> eu6aeu6d8_2<out ResultDataOss> {

  override fun invoke(it: TaskIdResult): eu6aeu6d8_2<out ResultDataOss> {
    // Stored so that every poll reads this task's id.
    imageResult.element = it
    // Starts at 0 with a 2500 ms period and stops per PortraitSegmentationResult22.
    return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap { _ ->
      ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }.takeUntil(PortraitSegmentationResult22)
  }
}
