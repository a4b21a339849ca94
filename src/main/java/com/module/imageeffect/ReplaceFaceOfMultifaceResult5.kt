/*
 * Starts polling once a merge task id arrives: it stores the TaskIdResult, then ticks immediately
 * and every 2500 ms, fetching the result on each tick until the stop predicate returns true.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfMultifaceResult5(
    private val imageResult: Ref.ObjectRef<TaskIdResult?>,
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<ResultDataOss> {
        // This is set before the interval starts because each poll reads task_id from this ref.
        imageResult.element = it
        // Poll the task result every 2.5 s until it reports completion
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(ReplaceFaceOfMultifaceResult5Poll(imageResult))
            .takeUntil(ReplaceFaceOfMultifaceResult5Stop)
    }
}
