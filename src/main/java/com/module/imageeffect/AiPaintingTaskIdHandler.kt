/*
 * Records the created task, registers its tag and returns a stream that polls the result at once
 * and every 2500 ms after that. The Ref holders share the task, the tag and isCancel with the
 * progress and error handlers.
 */
package com.module.imageeffect

import io.reactivex.ObservableSource
import io.reactivex.Observable

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * 轮训拿结果
 */
class AiPaintingTaskIdHandler(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val isCancel: Ref.BooleanRef
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        // The tag is the task id with a fixed suffix, so id 42 becomes 42aiPainting. Polling
        // checks the same tag to detect cancellation.
        tagTaskID.element = "${taskIdResult.element.task_id}aiPainting"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
            }.takeUntil { oss ->
                if (oss.code != 100602 && oss.code != 10000) {
                    throw Exception(ImageEffectModule.getTaskIdResultException(oss.message, "转化失败${oss.code}"))
                }
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    throw Exception("任务取消")
                }
                oss.code == 10000
            }
    }

}
