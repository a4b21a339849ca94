/*
 * Saves the task ID result in the shared ref, then returns a stream that polls the task's result
 * at once and every 2500 ms after.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

internal class SpleeterResult3(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        val poll = SpleeterResult3Poll(imageResult)
        // Every poll response is emitted downstream, and takeUntil completes after the first one
        // SpleeterResult3Done accepts, which is also emitted; a throw there ends the stream with
        // an error.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { poll.invoke(it) }
            .takeUntil { SpleeterResult3Done.invoke(it) }
    }
}
