package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

internal class PhotoColoringAsyncResult11(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<Long, eu6aeu6d8_2<out ResultDataOss>> {
    /**
     * The tick value is ignored. Each tick reads the task_id held in imageResult at that moment.
     */
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
