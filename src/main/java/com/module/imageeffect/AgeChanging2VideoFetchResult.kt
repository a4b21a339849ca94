/*
 * Maps each polling tick to a new result query for the video task whose response is held in the
 * shared ref.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class AgeChanging2VideoFetchResult(private val imageResult: Ref.ObjectRef<TaskIdResult>) : Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        // The tick count is ignored, and the ref must already hold a response because it is
        // dereferenced with !!.
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }
}
