package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

class ImageTxtDiscernResult2Flat(val imageResult: Ref.ObjectRef<ImageResult>) : (Long) -> eu6aeu6d8_2<out ResultDataEntity> {
    /**
     * The tick value is ignored; imageResult must already be set by ImageTxtDiscernResult2 before
     * data.taskId is read.
     */
    override fun invoke(it: Long): eu6aeu6d8_2<out ResultDataEntity> {
        return GetNewUrlRepository.getResult(
            imageResult.element.data.taskId
        )
    }
}
