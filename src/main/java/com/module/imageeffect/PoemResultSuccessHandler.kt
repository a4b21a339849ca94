/*
 * Settles one polled poem result. A video_url ends the task with progress 100, then reports
 * success or a fixed failure message, depending on checkResultUrl; a missing URL advances the
 * shared progress instead.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class PoemResultSuccessHandler(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : (ResultDataOss?) -> Unit {
    override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure(
                    msg = "返回数据异常, 请更换音频再试!",
                )
            }
        } else {
            // Progress rises in steps of 4 below 94 and is then held at 99: 90 becomes 94, and 94
            // or more becomes 99, so it never reaches 100 without a URL.
            progress.element = if (progress.element < 94) {
                progress.element + 4
            } else {
                99
            }
            callback.onProgress(progress = progress.element)
        }
    }
}
