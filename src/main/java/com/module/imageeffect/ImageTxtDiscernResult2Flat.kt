/*
 * Fetches the recognition task's current result on each interval tick. It ignores the tick number
 * and reads data.taskId from the shared ImageResult, which must already be set.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class ImageTxtDiscernResult2Flat(val imageResult: Ref.ObjectRef<ImageResult>) : (Long) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: Long): ObservableSource<out ResultDataEntity> {
        return GetNewUrlRepository.getResult(
            imageResult.element.data.taskId
        )
    }
}
