/*
 * Handles each polled result. A result with a video URL sets progress to 100, then reports success
 * or failure depending on the URL check. A result without one only advances progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class Wav2lipResultHandler(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {

    override fun invoke(result: ResultDataOss?) {
        when {
            result?.video_url != null -> {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(result.video_url)) {
                    callback.onTaskProcessSucceed(result.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            }
            else -> {
                // Each empty poll adds 5 until progress reaches 90. Starting from 40, that takes
                // ten polls: 45, 50, and so on up to 90.
                if (progress.element < 90) {
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }

}
