package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable as u6aeZZ3_2
import io.reactivex.ObservableSource as eu6aeu6d8_2

class ImagePixlationResult4(val taskIdResult: Ref.ObjectRef<TaskIdResult>) : (TaskIdResult) -> eu6aeu6d8_2<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): eu6aeu6d8_2<out ResultDataOss> {
        // Stored before polling starts, because every poll reads task_id through this shared
        // reference instead of the argument.
        taskIdResult.element = it
        // Poll the task result every 2.5 s until it reports completion
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap({ ImagePixlationResult4Flat(taskIdResult).invoke(it) })
            .takeUntil({ ImagePixlationResult4Take.invoke(it) })
    }
}
