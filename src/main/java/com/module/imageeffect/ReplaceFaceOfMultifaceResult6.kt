/*
 * Handles each polled result. When a video URL is present, it reports progress 100 and then a
 * success or failure callback, depending on checkResultUrl.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfMultifaceResult6(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : Function1<ResultDataOss?, Unit> {
    override fun invoke(result: ResultDataOss?) {
        if (result?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(result.video_url)) callback.onTaskProcessSucceed(result.video_url)
            else callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
        } else {
            // While no URL has arrived, progress grows by 5 per poll but never past 90; for
            // example, 85 becomes 90 and then it stays there.
            if(progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
