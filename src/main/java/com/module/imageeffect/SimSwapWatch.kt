package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

class SimSwapWatch(private val imageResult: Ref.ObjectRef<TaskIdResult?>) : Lambda<eu6aeu6d8_2<out ResultDataOss>>(1),
    (TaskIdResult) -> eu6aeu6d8_2<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): eu6aeu6d8_2<out ResultDataOss> {
        // This is stored before the interval is built so the first poll at 0 ms can read the task
        // id through the shared holder.
        imageResult.element = it
        // Poll the task result every 2.5 s until it reports completion
        val ticks = u6aeZZ3_2.interval(0L, 2500L, TimeUnit.MILLISECONDS)
        val poll = SimSwapPoll(imageResult)
        val results = ticks.flatMap { poll.invoke(it) }
        return results.takeUntil { SimSwapFinished.invoke(it) }
    }
}
