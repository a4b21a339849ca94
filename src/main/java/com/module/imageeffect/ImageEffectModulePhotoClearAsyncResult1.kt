/*
 * Turns the task-ID response into a stream of polled results. It stores the response and a derived
 * tag in refs shared with the result and error handlers, registers the tag, and sets progress to
 * 20. The returned observable queries the result repository and then continues, completes or
 * errors according to each result's code and the tag's state.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ImageEffectModulePhotoClearAsyncResult1(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The tag is the task ID plus a suffix, so ID abc gives abcphotoClear; state checks use
        // the tag, while polling uses the raw ID.
        tagTaskID.element = imageResult.element.task_id+"photoClear"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        progress.element = 20

        callback.onProgress(progress.element)
        // Code 100_500 throws only after the tag is already registered and reported to the
        // callback.
        if(imageResult.element.code == 100_500){
            throw Exception("服务器处理异常")
        }
        // 每 2.5 秒查询一次结果，直到任务完成、失败或被取消
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap {
            ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
        }.takeUntil {
            // Code 10000 returns true, which completes the stream after that item, and 100_602
            // keeps polling; any other code, or a failed state check, throws.
            if(it.code == 10000 || it.code == 100_602){
                if(ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
                    it.code == 10000
                }else{
                    throw Exception("任务取消")
                }
            }else{
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
            }
        }
    }
}
