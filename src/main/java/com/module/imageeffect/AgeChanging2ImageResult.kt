/*
 * Turns the task-creation response into a polling stream. It stores the response and a suffixed
 * tag in shared refs, registers the tag with ImageEffectModule and tells the callback. It then
 * polls every 2.5 seconds. The fetch, progress, error and takeUntil functions read these refs, so
 * this must run before they do.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

class AgeChanging2ImageResult(private val imageResult: Ref.ObjectRef<TaskIdResult>, private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The tag is task_id plus "agepic", and every state check uses this tag rather than the
        // raw task_id.
        tagTaskID.element = imageResult.element!!.task_id + "agepic"
        ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        callback.onGetTaskIDSuccess(tagTaskID.element!!)
        // The first poll fires at once, and polling ends when AgeChanging2ImageTakeUntil returns
        // true or throws.
        return Observable.interval(
            0,
            2500,
            TimeUnit.MILLISECONDS).flatMap(AgeChanging2ImageFetchResult(imageResult)).takeUntil(AgeChanging2ImageTakeUntil(tagTaskID))
    }
}
