/*
 * Handles the anime-effect response in one step. An image_url means 100% progress, then success or
 * failure according to checkResultUrl. Without one, the response message goes through
 * callbackExceptionDo to onTaskProcessFailure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

internal class HumanAnimeResult1(
    val callback: RequestCallback
            ) : Function1<ResultDataWithPictureEffects?, Unit> {
    override fun invoke(resultDataWithPictureEffects: ResultDataWithPictureEffects?) {
        if (null != resultDataWithPictureEffects?.image_url) {
            callback.onProgress(100)
            if(ImageEffectModule.checkResultUrl(resultDataWithPictureEffects.image_url))
                callback.onTaskProcessSucceed(resultDataWithPictureEffects.image_url)
            else
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
        } else {
            // If the response, its image_url and its message are all null, no callback fires at
            // all.
            resultDataWithPictureEffects?.message?.let {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }

}
