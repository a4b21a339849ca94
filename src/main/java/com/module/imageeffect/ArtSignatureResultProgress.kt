/*
 * Maps polled signature results to callbacks. Once an item has a video URL, it sends 100 and then
 * success with the plain URL if checkResultUrl accepts it, or failure otherwise. Items without a
 * URL add 10 to the shared progress while it is below 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ArtSignatureResultProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {

    override operator fun invoke(oss: ResultDataOss?) {
        oss?.video_url?.run {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } ?: run {
            if (progress.element < 90) {
                progress.element = progress.element + 10
                callback.onProgress(progress.element)
            }
        }
    }
}
