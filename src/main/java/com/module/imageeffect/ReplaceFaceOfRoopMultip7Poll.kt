/*
 * Fetches one result per interval tick and ignores the tick count. task_id is read from the shared
 * reference on every call, so it must be set before the first tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultip7Poll(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Lambda<ObservableSource<out ResultDataOss>>(1), Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
