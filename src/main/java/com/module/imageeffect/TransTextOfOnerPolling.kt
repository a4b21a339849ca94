/*
 * Turns a submitted task into a polling stream: it stores the task in the shared ref, then queries
 * the result every 2500 ms, starting at once, through TransTextOfOnerPoll until
 * TransTextOfOnerIsDone sees code 10000 or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class TransTextOfOnerPolling(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(p1: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Must happen before the interval starts, because each poll reads the task id from this
        // ref.
        taskIdResult.element = p1
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(TransTextOfOnerPoll(taskIdResult)).takeUntil(TransTextOfOnerIsDone)
    }
}
