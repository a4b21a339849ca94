package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class FrameInsertionPoll(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) : ((Long) -> eu6aeu6d8_2<out ResultDataOss>) {
    /**
     * Reads taskIdResult.element at call time, so the task id must be set before the first tick.
     */
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }
}
