/*
 * Stores the task id from the pixelation request and turns it into a stream of task results.
 * ImagePixlationResult4Flat fetches each result and ImagePixlationResult4Take ends the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ImagePixlationResult4(val taskIdResult: Ref.ObjectRef<TaskIdResult>) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // This must be set before polling, because every poll reads the id from this reference.
        taskIdResult.element = it
        // Poll the task result every 2.5 s until it reports completion
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap({ ImagePixlationResult4Flat(taskIdResult).invoke(it) })
            .takeUntil({ ImagePixlationResult4Take.invoke(it) })
    }
}
