/*
 * Turns the task-creation result into a polling stream. It stores the result and a tagged ID in
 * the shared refs, registers the ID and announces it to the callback. It then polls immediately
 * and repeatedly until AgeChangingTakeUntilPredicate ends the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class AgeChangingTaskIdHandler(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss>? {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // For example, task_id "abc" is tracked as "abcagepic".
        tagTaskID.element = imageResult.element.task_id.plus("agepic")
        // This must come before polling starts, because the predicate throws a cancellation when
        // this ID is not reported active.
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // Poll the result every 2.5 s until the task finishes, fails or is cancelled
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(AgeChanging2VideoFetchResult(imageResult)::invoke)
            .takeUntil(AgeChangingTakeUntilPredicate(tagTaskID))
    }
}
