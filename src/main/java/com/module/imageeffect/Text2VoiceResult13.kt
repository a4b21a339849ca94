/*
 * Turns the created voice task into a polling stream: it stores the task result in the shared ref,
 * then requests its result through Text2VoiceTaskPoll every 2.5 s, starting at once.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * takeUntil emits the finishing result and then completes; an unexpected code makes the stream
 * fail instead.
 */
internal class Text2VoiceResult13(private val imageResult: Ref.ObjectRef<TaskIdResult>) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(info: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Set before interval starts, because Text2VoiceTaskPoll reads this ref with !! on the
        // first tick.
        imageResult.element = info
        // Poll the task every 2.5 s until it reports completion
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(Text2VoiceTaskPoll(imageResult))
                .takeUntil(Text2VoiceOssDone)
    }
}
