package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

internal class DouPaiResult2(private val imageResult: Ref.ObjectRef<TaskIdResult?>)
    : (TaskIdResult) -> eu6aeu6d8_2<out ResultDataOss> {
    override fun invoke(result: TaskIdResult): eu6aeu6d8_2<out ResultDataOss> {
        // This stores the task for DouPaiResultFetch, so it must run before the interval starts.
        imageResult.element = result
        // The first query runs at once, then every 2500 ms, until a result has code 10000.
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(DouPaiResultFetch(imageResult))
                .takeUntil(DouPaiResultStop)
    }
}
