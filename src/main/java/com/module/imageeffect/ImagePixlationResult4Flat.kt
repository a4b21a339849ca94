package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class ImagePixlationResult4Flat(val taskIdResult: Ref.ObjectRef<TaskIdResult>) : (Long) -> eu6aeu6d8_2<out ResultDataOss> {
    /**
     * The tick value is ignored; taskIdResult must already hold the task stored by
     * ImagePixlationResult4.
     */
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(
            taskIdResult.element.task_id
        )
    }
}
