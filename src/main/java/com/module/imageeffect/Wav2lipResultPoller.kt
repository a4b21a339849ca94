/*
 * Stores the created task in the shared reference, then polls its result at once and every 2.5
 * seconds after that. Polling ends when the finish predicate returns true or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class Wav2lipResultPoller(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(result: TaskIdResult): ObservableSource<out ResultDataOss> {
        // This must be set before the interval emits, because the poll mapper reads it on every
        // tick.
        taskIdResult.element = result
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(Wav2lipPollMapper(taskIdResult))
            .takeUntil(Wav2lipPollFinishedPredicate)
    }

}
