/*
 * Maps each interval tick to one result request for the task_id in the shared ref; the tick number
 * is not used.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class Text2VoiceTaskPoll(private val imageResult: Ref.ObjectRef<TaskIdResult>) : (Long) -> ObservableSource<out ResultDataOss> {
    /**
     * Throws a NullPointerException if the ref is still empty when a tick fires.
     */
    override fun invoke(t: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
}
