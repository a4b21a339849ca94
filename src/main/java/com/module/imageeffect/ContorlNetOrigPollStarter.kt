/*
 * Takes the created ControlNet task, stores it and a tagged id in shared refs, registers and
 * announces the id, and returns a stream that polls GetNewUrlRepository. Polling ends normally
 * when status reaches 2. It ends with an error when status is -1 or when getReqTaskIdState turns
 * false for the tagged id.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ContorlNetOrigPollStarter(
    private val taskIdResult: Ref.ObjectRef<ImageResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback,
) : (ImageResult) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: ImageResult): ObservableSource<out ResultDataEntity> {
        taskIdResult.element = it
        tagTaskID.element = taskIdResult.element!!.data.taskId + "contorlNet"

        // Because of the suffix, the id is never empty here; for example, taskId "" gives
        // "contorlNet".
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        }

        callback.onGetTaskIDSuccess(tagTaskID.element!!)

        // Poll the task result every 2.5 s; status -1 is a failure, 2 means done
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap {
                // Polls with the raw taskId; the tagged id is only used with ImageEffectModule.
                GetNewUrlRepository.getResult(taskIdResult.element!!.data.taskId)
            }
            .takeUntil {
                // An exception thrown inside takeUntil becomes onError, so failure and cancel
                // reach the subscriber's error handler with these messages.
                if (it.data.status == -1) {
                    throw Exception("生成失败")
                } else if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
                    throw Exception("任务取消")
                }

                // Returning true still emits this status-2 item before the stream completes, so
                // the final result reaches downstream.
                it.data.status == 2
            }
    }
}
