/*
 * Stores the submitted task's result and its "replaceFace"-suffixed tag in shared references. It
 * then registers the tag and hands it to the callback. It returns a stream that queries the result
 * every 2500 ms until the stop predicate accepts one.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopResult2(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) :
    Lambda<ObservableSource<out ResultDataOss>>(1), Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        tagTaskID.element = imageResult.element.task_id + "replaceFace"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)  //保存当前task_id
        // The callback receives the tagged ID, not the raw task_id.
        callback.onGetTaskIDSuccess(tagTaskID.element)


        // With an initial delay of 0 the first query fires on subscription, and each tick calls
        // the poll object's invoke with the tick value.
        val poll = Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(ReplaceFaceOfRoopResult2Poll(imageResult)::invoke)
            .takeUntil(ReplaceFaceOfRoopResult2Stop(tagTaskID))
        return poll
    }
}
