package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

internal class DouPaiResultFetch(private val imageResult: Ref.ObjectRef<TaskIdResult?>)
    : (Long) -> eu6aeu6d8_2<out ResultDataOss> {
    /**
     * The tick value is ignored; every tick queries the same task_id, which must be set before the
     * first tick.
     */
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(
            imageResult.element!!.task_id
        )
    }
}
