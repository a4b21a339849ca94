/*
 * Maps each interval tick to one getResultV2 request for the stored task id; the tick value itself
 * is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource

internal class AiPaintv2PollTimerFunction(private val taskIdResult: Ref.ObjectRef<ImageResult>) : Function1<Long, ObservableSource<out ResultDataEntity>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataEntity> {
        // taskIdResult is read on every tick, so it must be set before the first one, as
        // AiPaintv2TaskIdHandler does before starting the interval.
        return GetNewUrlRepository.getResultV2(taskIdResult.element.data.taskId)
    }
}
