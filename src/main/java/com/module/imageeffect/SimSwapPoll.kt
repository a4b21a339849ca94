/*
 * Maps each interval tick to a fetch of the face-merge task's result from the OSS result
 * repository, ignoring the tick value.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class SimSwapPoll(private val imageResult: Ref.ObjectRef<TaskIdResult?>) : Lambda<ObservableSource<out ResultDataOss>>(1),
    (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        // imageResult must already hold the TaskIdResult stored by SimSwapWatch, or the !! throws.
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }
}
