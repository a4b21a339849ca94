/*
 * Handles each polling result. A result with a video URL ends the task as a success or a failure,
 * and any other result raises the shared progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class OilPaintingProgressCallback(private val callback: RequestCallback, private val progress: Ref.IntRef) : Function1<ResultDataOss?, Unit> {

	override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            // 完成
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(
                    oss.video_url
                )
            } else {
                // 返回结果异常
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // 任务中
            if (progress.element < 90) {
                // Adds 5 per pending poll only while the value is below 90, so from 35 it climbs
                // 40, 45 … 90 and then holds until the result arrives.
                progress.element = (progress.element + 5)
                callback.onProgress(progress.element)
            }
        }
    }
}
