/*
 * Maps each polling tick to one fetch of the task result, using the task id held in a shared
 * reference that Text2VoicePolling2 fills.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class Text2VoicePollFetch2(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        // The tick value is ignored, and the id is read from the reference on every tick, so the
        // reference must be set before the interval starts.
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
