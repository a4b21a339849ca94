package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class SimSwapPoll(private val imageResult: Ref.ObjectRef<TaskIdResult?>) : Lambda<eu6aeu6d8_2<out ResultDataOss>>(1),
    (Long) -> eu6aeu6d8_2<out ResultDataOss> {
    /**
     * Each tick queries the same task id. SimSwapWatch fills in imageResult before the ticks
     * start.
     */
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }
}
