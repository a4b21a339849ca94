/*
 * Video counterpart of the image polling stage. It stores the created task, registers and reports
 * a tag made from its id, then polls for the result every 2500 ms. It keeps no start time, so
 * polling ends only on completion, a failure code or a false tag state.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.Observable
import io.reactivex.ObservableSource

class CartoonFace2VideoResult3(
    private val taskIdResult: ObjectRef<TaskIdResult>,
    private val tagTaskID: ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        tagTaskID.element = taskIdResult.element.task_id + "cartoon"

        ImageEffectModule.addRequestTaskId(tagTaskID.element)

        callback.onGetTaskIDSuccess(tagTaskID.element)

        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule
                    .getResultAtOssRepository
                    .getResult(taskIdResult.element.task_id)
            }
            .takeUntil {

                // 10000: finished, 100602: still processing, anything else is a failure
                if (it.code != 100602 && it.code != 10000) {
                    throw Exception(
                        ImageEffectModule.getTaskIdResultException(
                            it.message,
                            "合成失败"
                        )
                    )
                }

                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element))
                    throw Exception("任务取消")

                // This is true only on 10000, so the finished result is emitted before the stream
                // completes.
                it.code == 10000
            }
    }
}
