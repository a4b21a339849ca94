/*
 * Acts as the per-tick fetch when polling gender detection. The Long tick value is ignored, and
 * each call requests the result for the task id in the shared imageResult ref, which must be set
 * before the first tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource

class ImageEffectModuleGetGenderTypeResult21(
    private val imageResult: Ref.ObjectRef<ImageResult>
) : Lambda<ObservableSource<out ResultDataEntity>>(1), Function1<Long, ObservableSource<out ResultDataEntity>> {

    override fun invoke(it: Long): ObservableSource<out ResultDataEntity> {
        return GetNewUrlRepository.getResult(imageResult.element.data.taskId)
    }
}
