package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import u3b5pF.eu6aeu6d8_2
import u3b5pF.u6aeZZ3_2

class FrameInsertionPolling(private val taskIdResult: Ref.ObjectRef<TaskIdResult>)
    : Function1<TaskIdResult, eu6aeu6d8_2<out ResultDataOss>?> {

    override fun invoke(it: TaskIdResult): eu6aeu6d8_2<out ResultDataOss>? {
        // Stored before the poll is built, because FrameInsertionQuery reads the task from this
        // shared ref on every tick.
        taskIdResult.element = it
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(FrameInsertionQuery(taskIdResult))
                .takeUntil(FrameInsertionStop)
    }
}
