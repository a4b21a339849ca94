/*
 * Handles each polled video result: a result carrying a video URL finishes the task with success
 * or failure, and any other result nudges the shared progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref

internal class Text2VideoResultProgress(private val callback: RequestCallback,
                           private val progress: Ref.IntRef)
    : (ResultDataEntity?) -> Unit {
    override fun invoke(result: ResultDataEntity?) {
        if (result?.data?.videoUrl != null) {
            callback.onProgress(100)
            // The URL must pass checkResultUrl before success is reported; if it fails, failure
            // follows even though progress already showed 100.
            if (ImageEffectModule.checkResultUrl(result.data!!.videoUrl)) {
                callback.onTaskProcessSucceed(result.data!!.videoUrl)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // Still running: advance the reported progress, capped below 90
            if (progress.element < 90) {
                // Steps of 5 per poll, e.g. 80 → 85 → 90, after which no more progress calls are
                // made.
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
