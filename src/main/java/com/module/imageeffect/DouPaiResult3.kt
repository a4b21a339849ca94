/*
 * Reports each polled result to the callback. A result with a video URL sets progress to 100 and
 * ends in success or failure, depending on checkResultUrl. A result without a URL nudges the
 * shared progress upward.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class DouPaiResult3(private val callback: RequestCallback,
                             private val progress: Ref.IntRef) : (ResultDataOss?) -> Unit {
    override fun invoke(resultDataOss: ResultDataOss?) {
        if (resultDataOss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(resultDataOss.video_url)) {
                callback.onTaskProcessSucceed(resultDataOss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // Progress grows by 5 per poll without a URL only while it is below 90, so 85 becomes
            // 90 and 90 stays at 90.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
