/*
 * Turns the task-id response of the gender-change request into a stream of polled results. It
 * stores the response and a tag in shared refs, registers the tag and tells the callback. It then
 * polls by the raw task id until a result reports completion, an error code arrives or the tag
 * becomes inactive.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource
import io.reactivex.Observable

class ImageEffectModuleGenderChanging2VideoResult2(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Lambda<ObservableSource<out ResultDataOss>>(1), Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The tag is the task id with "sexVid" appended, so id 123 gives tag 123sexVid; the tag
        // drives the active-state checks, while polling uses the plain id.
        tagTaskID.element = imageResult.element.task_id + "sexVid"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // Poll the task result every 2.5 s until it has finished
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
            }
            .takeUntil { result ->
                if (result.code != 10000 && result.code != 100602) {
                    // Only 10000 and 100602 are accepted; 100602 keeps polling, and any other code
                    // ends the stream with an error.
                    throw Exception(ImageEffectModule.getTaskIdResultException(result.message, "生成失败"))
                }
                // This is checked on every result, so once the tag's state turns false the poll
                // stops with an error.
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    throw Exception("任务取消")
                }
                // takeUntil emits this result and then completes, so the final 10000 result still
                // reaches the subscriber.
                result.code == 10000
            }
    }
}
