/*
 * Handles each polled result: when a video URL is present it reports 100, then success with that
 * URL if ImageEffectModule.checkResultUrl accepts it, otherwise failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class TelecaterWav2lipResult2(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessSucceed(it.video_url)
            } else {
                // 返回数据异常
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // While no URL has arrived, each result adds 5 below the cap of 90: 80 becomes 85,
            // then 90, and later results leave it at 90.
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }
}
