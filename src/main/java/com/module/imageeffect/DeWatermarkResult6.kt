/*
 * Handles each polled result. A non-null video_url reports 100 and ends with a success or failure
 * callback; otherwise progress grows.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class DeWatermarkResult6(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) :
    Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessSucceed(it.video_url)
            } else {
                callback.onTaskProcessFailure(msg = "返回数据异常, 请更换音频再试!")
            }
        } else {
            // Progress rises by 5 and is reported only while below 90, so from 60 it climbs to 90
            // and then stops updating.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
