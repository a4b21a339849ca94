/*
 * Settles a lossless-zoom response in one call. If there is an image_url, it reports progress 100,
 * then success if checkResultUrl accepts the URL or a fixed failure message if not. With no URL,
 * the response's message, if any, is passed through callbackExceptionDo and reported as a failure;
 * a null response or null message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

internal class LosslessZoomSuccessHandler(
    private val callback: RequestCallback,
) : (ResultDataWithPictureEffects?) -> Unit {
    override fun invoke(data: ResultDataWithPictureEffects?) {
        if (data?.image_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(data.image_url)) {
                callback.onTaskProcessSucceed(data.image_url)
            } else {
                callback.onTaskProcessFailure(
                    msg = "返回数据异常, 请更换音频再试!",
                )
            }
        } else {
            data?.message?.let {
                callback.onTaskProcessFailure(msg = ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
