/*
 * Turns each interval tick into a new result query for the task id in the shared reference. The
 * tick value is unused, and the reference must hold a result before the first tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class FrameInsertionPoll(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) : ((Long) -> ObservableSource<out ResultDataOss>) {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }
}
