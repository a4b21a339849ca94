/*
 * Maps each interval tick to one status request for the task id held in the shared ref; the tick
 * value itself is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class Text2VideoPoll(private val imageResult: Ref.ObjectRef<ImageResult>) : (Long) -> ObservableSource<out ResultDataEntity> {
    /**
     * The ref must already be filled when a tick fires, or the !! throws a NullPointerException.
     */
    override fun invoke(t: Long): ObservableSource<out ResultDataEntity> = GetNewUrlRepository.getResult(imageResult.element!!.data.taskId)
}
