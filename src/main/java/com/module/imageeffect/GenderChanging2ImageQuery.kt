/*
 * Ignores the tick count and fetches the result for the task_id currently held in the shared
 * reference, one request per tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class GenderChanging2ImageQuery(private val imageResult: Ref.ObjectRef<TaskIdResult>)
    : Function1<Long, ObservableSource<out ResultDataOss>?> {

    override fun invoke(t: Long): ObservableSource<out ResultDataOss>? {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
