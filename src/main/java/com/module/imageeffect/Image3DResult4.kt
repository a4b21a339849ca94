/*
 * Turns a task id into a stream that polls for the synthesis result until one is accepted.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

/**
 * 合成结果
 */
class Image3DResult4(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult?>
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Image3DResult41 reads this holder on every tick, so the id has to be stored before the
        // interval is subscribed.
        taskIdResult.element = it


        // The first poll fires at once and then every 2500 ms, and takeUntil ends the stream once
        // Image3DResult42 accepts a result.
        return Observable.interval(
            0,
            2500,
            TimeUnit.MILLISECONDS
        ).flatMap(Image3DResult41(taskIdResult))
            .takeUntil(Image3DResult42)
    }
}
