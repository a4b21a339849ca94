/*
 * On each tick, whatever its number, the current result is fetched from the result repository
 * using the task id held in the shared ref, which the poller fills in beforehand.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ArtSignatureResultQuery(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {

    override operator fun invoke(tick: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository
        .getResult(taskIdResult.element.task_id)
}
