/*
 * Turns a submitted cartoon-face task into a polling stream. On invocation it records the start
 * time and the task result in shared Ref holders, registers a tag built from the task id, and
 * reports that tag to the callback. It then queries the result service every 2500 ms until a
 * completion code arrives, an unknown code fails the stream, or the tag stops being tracked.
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

internal class CartoonFacePoll(
    val time: Ref.LongRef, val imageResult: Ref.ObjectRef<TaskIdResult?>,
    val tagTaskID: Ref.ObjectRef<String>, val callback: RequestCallback
) : Lambda<ObservableSource<out ResultDataOss?>>(1), Function1<TaskIdResult?, ObservableSource<out ResultDataOss?>> {
    override fun invoke(it: TaskIdResult?): ObservableSource<out ResultDataOss?> {
        time.element = System.currentTimeMillis()
        imageResult.element = it
        // The tag appends a fixed suffix, so task id "abc" becomes "abccartoonface". Later
        // tracking checks use this tag, not the raw id.
        tagTaskID.element = "${imageResult.element!!.task_id}cartoonface"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // The first query fires with no delay. takeUntil passes on the item that satisfies the
        // predicate and then completes. An exception thrown in the predicate ends the stream with
        // an error instead.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap {
            ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
        }.takeUntil { oss ->
            // 10000 ends polling, 100602 keeps polling, any other code fails
            when (oss!!.code) {
                10000, 100602 -> {
                    // A tag that is no longer tracked ends polling by throwing, even when the
                    // service has already returned success.
                    if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element))
                        throw Exception("任务取消")
                    else
                        oss.code == 10000
                }
                else -> throw Exception(
                    ImageEffectModule.getTaskIdResultException(
                        oss.message,
                        "生成失败"
                    )
                )
            }
        }
    }
}
