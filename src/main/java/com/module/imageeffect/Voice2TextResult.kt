/*
 * Handles each polled result: a video_url marks completion, and the url is checked before success
 * or failure is reported; any other result advances the shared progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 结果
 */
class Voice2TextResult(private val callback: RequestCallback,
                       private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {

    override fun invoke(p1: ResultDataOss?) {
        if (p1?.video_url != null) {  // 设置完成
            callback.onProgress(100)
            // Progress has already been reported as 100, so a url that fails this check still ends
            // in a failure callback.
            val b: Boolean = ImageEffectModule.checkResultUrl(p1.video_url)
            if (b) callback.onTaskProcessSucceed(p1.video_url) else
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
        } else {
            // Progress grows by 5 only while below 90: from 30 it goes 35 … 90 and then stops,
            // with no further updates until the url arrives.
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }
}
