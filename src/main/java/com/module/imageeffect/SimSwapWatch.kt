/*
 * Turns the face-merge task id into a stream of polled results. It stores the id for SimSwapPoll,
 * polls at once and then every 2500 ms, and completes on code 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

class SimSwapWatch(private val imageResult: Ref.ObjectRef<TaskIdResult?>) : Lambda<ObservableSource<out ResultDataOss>>(1),
    (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // Poll the task result every 2.5 s until it reports completion
        val ticks = Observable.interval(0L, 2500L, TimeUnit.MILLISECONDS)
        val poll = SimSwapPoll(imageResult)
        val results = ticks.flatMap { poll.invoke(it) }
        // The finishing result is emitted before completion, and an unexpected code errors the
        // stream through SimSwapFinished.
        return results.takeUntil { SimSwapFinished.invoke(it) }
    }
}
