/*
 * Starts polling for a submitted task by storing its result in the shared holder. It then queries
 * at once and every 2.5 seconds until DeWatermarkFinished returns true.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class DeWatermarkPolling(
    private val taskResult: Ref.ObjectRef<TaskIdResult>
) :
    Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // The holder must be set before the interval fires, because DeWatermarkQueryTask reads
        // task_id from it on every tick.
        taskResult.element = it
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(DeWatermarkQueryTask(taskResult))
            .takeUntil(DeWatermarkFinished)
    }
}
