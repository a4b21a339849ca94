/*
 * Takes the task ID from the submit response, stores it in the shared refs, then reports and
 * registers a suffixed tag before polling the OSS repository for that ID. Polling emits each
 * result and stops on code 10000, which is still emitted. Any code other than 100602, or a tag
 * that is no longer active, raises an error instead.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 获取TaskID并轮询结果
 */
internal class RetryTaskIdStep(private val taskIdResult: Ref.ObjectRef<TaskIdResult>, private val tagTaskID: Ref.ObjectRef<String>,
                               private val callback: RequestCallback, private val isCancel: Ref.BooleanRef)
    : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        // The tag, not the raw ID, is used for registration and for the active checks, while
        // polling uses the raw task_id.
        tagTaskID.element = it.task_id + "ttplib"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        // The first poll is immediate, then one follows every 2.5 seconds.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { ImageEffectModule.getResultAtOssRepository
                .getResult(taskIdResult.element.task_id) }
            .takeUntil { t: ResultDataOss ->
                if (t.code != 100602 && t.code != 10000) {
                    return@takeUntil throw Exception(
                        ImageEffectModule.getTaskIdResultException(
                            t.message,"转化失败" + t.code))
                }
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    return@takeUntil throw Exception("任务取消")
                }
                t.code == 10000
            }
    }

}
