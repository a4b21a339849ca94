/*
 * Saves the task id in a shared Ref, then polls at once and every 2500 ms, fetches the result on
 * each tick, and lets Result62 end the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import io.reactivex.Observable
import io.reactivex.ObservableSource

class ImageEffectModuleFaceReplacementResult6(
    val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    // Polls the task result every 2.5 s until the task is done
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // This must be set before polling starts, because each tick reads task_id from this Ref.
        imageResult.element = it
        return Observable.interval(0, 2500L, TimeUnit.MILLISECONDS)
            .flatMap(ImageEffectModuleFaceReplacementResult61(imageResult))
            .takeUntil(ImageEffectModuleFaceReplacementResult62)
    }
}
