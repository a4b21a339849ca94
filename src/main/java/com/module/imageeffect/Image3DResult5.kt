/*
 * Handles each polled result: a video url ends the task through the callback, while a result
 * without one nudges the shared progress forward.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class Image3DResult5(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            // Progress 100 is reported before this url check, so a rejected url still follows a
            // 100 report.
            if (ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessSucceed(it.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // Each pending result adds 5 below a cap of 90: from 50, successive results give 55,
            // 60 and so on up to 90, after which nothing more is reported.
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }
}
