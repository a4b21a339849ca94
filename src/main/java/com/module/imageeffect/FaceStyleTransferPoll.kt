/*
 * Maps each interval tick to a fresh result query for the task id in the shared reference, which
 * FaceStyleTransferTask fills before polling starts; the tick value is unused.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class FaceStyleTransferPoll(private val imageResult: Ref.ObjectRef<TaskIdResult>) : ((Long) -> ObservableSource<out ResultDataOss>) {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
