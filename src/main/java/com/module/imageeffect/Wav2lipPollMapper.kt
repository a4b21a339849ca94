/*
 * Maps each timer tick to a result query for the task id. The shared reference is read on every
 * tick, so it sees the task stored by the poller.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class Wav2lipPollMapper(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : (Long) -> ObservableSource<out ResultDataOss> {

    override fun invoke(tick: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(taskId = taskIdResult.element.task_id)
    }

}
