/*
 * Produces one result fetch per polling tick. It ignores the tick number and reads the task ID
 * from the shared reference each time, so a later update to that reference is picked up.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class PhotoColoringAsyncResult41(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
