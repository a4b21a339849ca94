/*
 * Handles each polled result of a text-discern task. A non-null videoUrl ends the task with
 * progress 100, then reports success or a fixed failure message, depending on checkResultUrl; with
 * no URL, the shared progress counter rises by 5.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref

internal class ImageTxtDiscernResultHandler(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : (ResultDataEntity?) -> Unit {
    override fun invoke(entity: ResultDataEntity?) {
        if (entity?.data?.videoUrl != null) {
            callback.onProgress(progress = 100)
            if (ImageEffectModule.checkResultUrl(entity.data!!.videoUrl)) {
                callback.onTaskProcessSucceed(entity.data!!.videoUrl)
            } else {
                callback.onTaskProcessFailure(
                    msg = "返回数据异常, 请更换音频再试!",
                )
            }
        } else {
            // Progress is capped at 90: from 85 one step gives 90, after which nothing more is
            // reported until a URL arrives.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress = progress.element)
            }
        }
    }
}
