/*
 * Reports each polled result to the callback: a video URL gives 100% and then success or failure
 * per checkResultUrl, while any other result advances a simulated progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.util.RandomUntil
import kotlin.jvm.internal.Ref

class FrameInsertionProgress(private val callback: RequestCallback, private val progress: Ref.IntRef)
    : Function1<ResultDataOss?, Unit> {

    override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // Below 93 a random step from getNum(3, 7) is added, so 90 can pass 93; at 93 or more
            // it is pinned at 99 and never reaches 100 without a URL.
            if (progress.element < 93) {
                progress.element += RandomUntil.getNum(3, 7)
            } else {
                progress.element = 99
            }
            callback.onProgress(progress.element)
        }
    }
}
