/*
 * Handles each polled resolution-change result: one carrying video_url ends the task, and one
 * without it advances a simulated progress value.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ResolutionChangeSuccess(private val callback: RequestCallback, private val progress: Ref.IntRef) : Lambda<Unit>(1),
    (ResultDataOss?) -> Unit {
    override fun invoke(oss: ResultDataOss?) {
        if (null != oss?.video_url) {
            callback.onProgress(100)
            // Progress 100 is sent before the URL check, so a rejected URL still reports 100 and
            // then a failure.
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // While the task runs, progress grows by 5 per poll up to a ceiling of 90; starting
            // from 35 it goes 40, 45, ... 90 and then stays there.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
