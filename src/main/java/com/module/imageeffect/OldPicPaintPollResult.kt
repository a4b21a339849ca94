/*
 * Starts polling for an old-photo task. It stores the task and builds a tag by appending "oldpic"
 * to the task ID. It registers the tag with ImageEffectModule and reports it to the callback
 * before the first poll. The tag lets other code cancel the job, since every poll checks whether
 * the tag is still active.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class OldPicPaintPollResult(
    private val imageResult: Ref.ObjectRef<TaskIdResult?>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) :  Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

	override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // For a task ID of 123 the tag is 123oldpic; registration, the callback and the cancel
        // check all use this tag, not the raw ID.
        tagTaskID.element = imageResult.element!!.task_id + "oldpic"
        // 添加任务ID到列表
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        // 回调任务ID
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // Polls every 2500 ms until code 10000. Any code but 100602 (still running), or a tag no
        // longer active, ends it with an error.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(
                    imageResult.element!!.task_id
                )
            }
            .takeUntil {
                // 识别
                if (it.code != 10000 && it.code != 100602) {
                    throw Exception("处理失败")
                } else if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    // 取消任务
                    throw Exception("任务取消")
                }
                it.code == 10000
            }
    }
}
