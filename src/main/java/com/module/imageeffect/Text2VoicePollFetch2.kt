package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class Text2VoicePollFetch2(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<Long, eu6aeu6d8_2<out ResultDataOss>> {
    /**
     * Reads the task id that Text2VoicePolling2 stored before the interval starts, so every tick
     * queries the same task.
     */
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
