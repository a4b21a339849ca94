/*
 * Handles each polled result: a video_url marks completion, and the url is checked before success
 * or failure is reported; any other result advances the shared progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 结果处理
 */
class TransTextOfOnerResult(private val callback: RequestCallback,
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
            // From 30 the steps go 34, 38 … 94, then jump to 99 and stay there, so progress never
            // reaches 100 before the url arrives.
            progress.element = if (progress.element < 94) progress.element + 4 else 99
            callback.onProgress(progress.element)
        }
    }
}
