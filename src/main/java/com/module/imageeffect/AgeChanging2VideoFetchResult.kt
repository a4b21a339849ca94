package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class AgeChanging2VideoFetchResult(private val imageResult: Ref.ObjectRef<TaskIdResult>) : Function1<Long, eu6aeu6d8_2<out ResultDataOss>> {
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataOss> {
        // Tick value is unused; imageResult must already hold the task id, or the !! throws.
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }
}
