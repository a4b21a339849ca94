/*
 * Maps each interval tick to one result query for the task currently in the shared holder,
 * ignoring the tick count.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class DeWatermarkQueryTask(
    private val taskResult: Ref.ObjectRef<TaskIdResult>
) :
    Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        // The holder is read on every tick, so it must already hold the task result.
        return ImageEffectModule.getResultAtOssRepository.getResult(taskResult.element.task_id)
    }
}
