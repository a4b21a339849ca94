/*
 * Maps each polling tick to a result fetch for the task. The tick value is ignored, and the task
 * ID is read from the ref on every call.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class AiPaintingResultFetch(private val taskIdResult:Ref.ObjectRef<TaskIdResult>):(Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
      return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }
}
