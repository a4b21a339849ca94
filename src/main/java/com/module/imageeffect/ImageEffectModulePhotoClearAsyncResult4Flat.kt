/*
 * Flat-map step for each tick that ignores the tick value and requests the result for the stored
 * task ID, so the ref must be set first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

    class ImageEffectModulePhotoClearAsyncResult4Flat(
        private val imageResult: Ref.ObjectRef<TaskIdResult>
    ) : Function1<Long, ObservableSource<out ResultDataOss>> {
        override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
            // This uses the raw task ID, not the suffixed tag.
            return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
        }
    }
