/*
 * Turns a newly created poem task into a stream of its polled results. It stores the TaskIdResult
 * in the shared reference, then queries getResultAtOssRepository with its task_id immediately and
 * every 2500 ms after that.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class PoemTaskResultHandler(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult?>,
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(result: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = result
        // Poll the task result every 2.5 s until it is done or fails
        return Observable.interval(0L, 2500L, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
            }
            .takeUntil {
                when {
                    it.code == 100602 || it.code == 10000 -> {
                        it.code == 10000
                    }
                    else -> {
                        throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "转化失败" + it.code))
                    }
                }
            }
    }
}
