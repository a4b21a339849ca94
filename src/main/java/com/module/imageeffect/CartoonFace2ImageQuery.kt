/*
 * On each polling tick, the cartoon-face task's current result is requested using the task id read
 * from the shared imageResult ref; the tick number itself is unused.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class CartoonFace2ImageQuery(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {

    override operator fun invoke(tick: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository
        .getResult(imageResult.element.task_id)
}
