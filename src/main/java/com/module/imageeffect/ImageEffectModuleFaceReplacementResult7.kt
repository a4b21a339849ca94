/*
 * Handles each polled result: when there is a video_url, it reports 100 and uses checkResultUrl to
 * send the URL to success or failure; when the URL is missing, progress goes up by 5.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

class ImageEffectModuleFaceReplacementResult7(
    val callback: RequestCallback,
    val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {

    override fun invoke(imageDewatermark: ResultDataOss?) {
        if (imageDewatermark?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(imageDewatermark.video_url)) {
                callback.onTaskProcessSucceed(imageDewatermark.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // Progress increases only while below 90, so 85 becomes 90, and later ticks without a
            // URL leave it at 90.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
