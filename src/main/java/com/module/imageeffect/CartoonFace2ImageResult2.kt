/*
 * Turns a newly created cartoon-image task into a polling stream. It records the start time and
 * the task, registers and reports a tag made from the task id, then asks for the result every 2500
 * ms until the task is done. The Refs are shared with the other stages, which read the tag written
 * here.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.Observable
import io.reactivex.ObservableSource

class CartoonFace2ImageResult2(
    private val time: LongRef,
    private val imageResult: ObjectRef<TaskIdResult>,
    private val tagTaskID: ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {

        // Starts the timeout window checked in takeUntil. The limit is 2 * 60 * 1000 = 120000 ms,
        // which is about 48 polls at 2500 ms spacing.
        time.element = System.currentTimeMillis()

        imageResult.element = it

        tagTaskID.element = imageResult.element.task_id + "cartoon"

        ImageEffectModule.addRequestTaskId(tagTaskID.element)

        callback.onGetTaskIDSuccess(tagTaskID.element)

        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule
                    .getResultAtOssRepository
                    .getResult(imageResult.element.task_id)
            }
            .takeUntil {
                // 10000: finished, 100602: still processing, anything else is a failure
                if (it.code != 10000 && it.code != 100602) {
                    throw Exception(
                        ImageEffectModule.getTaskIdResultException(
                            it.message,
                            "生成失败"
                        )
                    )
                }
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) throw Exception(
                    "任务取消"
                )
                if (System.currentTimeMillis() - time.element > 2 * 60 * 1000L)
                    throw Exception("请求超时")

                // Returning true only on 10000 lets that finished result pass downstream before
                // the stream completes.
                it.code == 10000
            }
    }
}
