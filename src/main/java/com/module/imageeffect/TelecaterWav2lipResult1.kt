/*
 * Saves the task ID result in the shared ref and returns a stream that polls for the task's result
 * immediately and then every 2500 ms.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

internal class TelecaterWav2lipResult1(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        val poll = TelecaterWav2lipResult1Poll(taskIdResult)

        // Each response is emitted; takeUntil completes after the first one
        // TelecaterWav2lipResult1Done accepts, and a throw from it ends the stream with an error.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { poll.invoke(it) }
            .takeUntil { TelecaterWav2lipResult1Done.invoke(it) }
    }
}
