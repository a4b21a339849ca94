/*
 * Handles one polling tick: the tick count is ignored, and the result is requested for the task id
 * held in the shared Ref, so every tick queries the same task.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource

class ImageEffectModuleFaceReplacementResult61(
    val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(
            imageResult.element.task_id
        )
    }
}
