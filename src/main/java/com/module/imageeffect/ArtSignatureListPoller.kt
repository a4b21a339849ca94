/*
 * Turns a submitted task into a polling stream that queries its result right away and then every
 * 2500 ms. The stream completes once the done check returns true, and the finishing item is still
 * emitted.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ArtSignatureListPoller(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override operator fun invoke(result: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Stored before the interval starts so that each query tick reads this task's id from the
        // shared ref.
        taskIdResult.element = result
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(ArtSignatureListQuery(taskIdResult))
            .takeUntil(ArtSignatureListDone)
    }
}
