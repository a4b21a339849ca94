/*
 * Turns a created oil-painting task into a polling stream. The task is stored in the shared
 * reference, and its result is then fetched every 2500 ms, starting at once.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

class OilPaintingPollResult(private val imageResult: Ref.ObjectRef<TaskIdResult?>) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

	override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(
                    imageResult.element!!.task_id
                )
            }
            .takeUntil {
                // 识别
                if (it.code == 10000 || it.code == 100602) {
                    // 10000:完成 100602:处理中
                } else {
                    // Any code other than finished or still processing becomes an error, which
                    // ends the interval and goes to the error handler.
                    throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "油画任务失败"))
                }
                // Results with 100602 are still emitted, which drives progress updates; the 10000
                // result is emitted last and stops polling.
                it.code == 10000
            }
    }
}
