package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

class FrameInsertionPolling(private val taskIdResult: Ref.ObjectRef<TaskIdResult>)
    : Function1<TaskIdResult, eu6aeu6d8_2<out ResultDataOss>?> {

    override fun invoke(it: TaskIdResult): eu6aeu6d8_2<out ResultDataOss>? {
        // Stored before the poll is built, because FrameInsertionQuery reads the task from this
        // shared ref on every tick.
        taskIdResult.element = it
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(FrameInsertionPoll(taskIdResult)::invoke)
                .takeUntil(FrameInsertionDone)
    }
}
