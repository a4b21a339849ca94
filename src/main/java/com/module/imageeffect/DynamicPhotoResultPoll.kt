/*
 * Runs once per polling tick and ignores the tick number. It fetches the OSS result for the task
 * id that DynamicPhotoResult2 stored; if the reference is still null, !! throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class DynamicPhotoResultPoll(private val imageResult: Ref.ObjectRef<TaskIdResult?>) : (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(
                imageResult.element!!.task_id
        )
    }
}
