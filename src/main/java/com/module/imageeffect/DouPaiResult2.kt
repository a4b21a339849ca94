/*
 * Starts polling for a submitted task. The result is saved in the shared reference so each fetch
 * can read its task_id. The task's output is then fetched every 2.5 seconds, starting at once,
 * until DouPaiResultStop ends the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

internal class DouPaiResult2(private val imageResult: Ref.ObjectRef<TaskIdResult?>)
    : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(result: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = result
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(DouPaiResultFetch(imageResult))
                .takeUntil(DouPaiResultStop)
    }
}
