/*
 * Turns a task-id result into a polling stream: it stores the result in the shared reference, then
 * on a 2.5-second interval starting immediately maps each tick through FrameInsertionPoll, and
 * completes once FrameInsertionDone returns true.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

class FrameInsertionPolling(private val taskIdResult: Ref.ObjectRef<TaskIdResult>)
    : Function1<TaskIdResult, ObservableSource<out ResultDataOss>?> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss>? {
        // Stored before polling starts because FrameInsertionPoll is given this same reference.
        taskIdResult.element = it
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(FrameInsertionPoll(taskIdResult)::invoke)
                .takeUntil(FrameInsertionDone)
    }
}
