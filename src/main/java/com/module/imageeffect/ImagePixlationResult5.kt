/*
 * Reports each polled pixelation result to the callback. A result with a video url ends in success
 * or failure, depending on checkResultUrl. Without one, progress grows.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class ImagePixlationResult5(
    val callback: RequestCallback,
    val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessSucceed(it.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // Progress rises by 5 per poll while it is below 90. Starting from 50, it stops at 90
            // after eight polls that bring no url.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
