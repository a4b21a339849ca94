/*
 * Per-tick poll: it fetches the result for the stored task id, and the non-null assertion throws
 * if the ref was not set first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfMultifaceResult5Poll(
    private val imageResult: Ref.ObjectRef<TaskIdResult?>
) : Function1<Long, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: Long) = ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)

}
