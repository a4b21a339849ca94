/*
 * Turns a ResultDataWithPictureEffects into callbacks: a present image_url sets progress to 100,
 * then reports success or failure depending on ImageEffectModule.checkResultUrl; otherwise any
 * message becomes a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

/**
 * 头像变老 -- 结果
 */
open class AgeChangeOnResultFirst(
    private val callback: RequestCallback,
) : (ResultDataWithPictureEffects?) -> Unit {
    override fun invoke(result: ResultDataWithPictureEffects?) {
        when {
            result?.image_url != null -> {
                // Progress reaches 100 before the URL check, so a rejected URL still shows full
                // progress.
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(result.image_url)) {
                    callback.onTaskProcessSucceed(result.image_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            }

            else -> {
                // A null result, or one with neither image_url nor message, triggers no callback.
                result?.message?.let { str ->
                    callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(str))
                }
            }
        }
    }
}
