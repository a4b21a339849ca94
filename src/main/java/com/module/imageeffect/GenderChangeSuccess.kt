/*
 * Handles the single gender-change result: an image URL gives 100% and then success or failure per
 * checkResultUrl, while a result with no URL reports its message, if any, as a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

class GenderChangeSuccess(private val callback: RequestCallback) : Function1<ResultDataWithPictureEffects?, Unit> {
    override fun invoke(pic: ResultDataWithPictureEffects?) {
        pic?.image_url?.let {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it)) {
                callback.onTaskProcessSucceed(it)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } ?: pic?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
