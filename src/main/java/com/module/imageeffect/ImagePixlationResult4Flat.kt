/*
 * Fetches the pixelation task's current result on each interval tick. It ignores the tick number
 * and takes task_id from the shared reference.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class ImagePixlationResult4Flat(val taskIdResult: Ref.ObjectRef<TaskIdResult>) : (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(
            taskIdResult.element.task_id
        )
    }
}
