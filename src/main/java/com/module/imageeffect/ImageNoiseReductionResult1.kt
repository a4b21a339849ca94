/*
 * Delivers a picture-effect result: an image becomes a Base64 success after a 100 progress report,
 * otherwise a server message becomes a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2

/*
    * 获取结果
    * */
class ImageNoiseReductionResult1(
    private val callback: RequestCallback
) : Function1<ResultDataWithPictureEffects2?, Unit> {
    override fun invoke(effects: ResultDataWithPictureEffects2?) {
        if (effects?.image != null) {
            callback.onProgress(100)
            callback.onTaskProcessSucceedBase64(effects?.image!!)
        } else {
            // If the result is null, or both image and message are null, no callback fires at all.
            if (effects?.message != null) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(effects.message))
            }
        }
    }
}
