/*
 * Fetches the current result of a hair task on each timer tick and ignores the tick value.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class HairResultFetch(val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Lambda<ObservableSource<out ResultDataOss?>>(1), Function1<Long, ObservableSource<out ResultDataOss?>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss?> {
        // task_id is read from the shared holder on every tick, so a null holder throws
        // NullPointerException.
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }
}
