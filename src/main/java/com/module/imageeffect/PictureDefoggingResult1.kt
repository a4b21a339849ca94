/*
 * Passes on the defogging result: a non-null image sets progress to 100 and is delivered as a
 * Base64 success.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2

/**
 * 图像去雾接口调用结果回调
 */
class PictureDefoggingResult1(
  private val callback: RequestCallback
): (ResultDataWithPictureEffects2?) -> Unit {

  override fun invoke(it: ResultDataWithPictureEffects2?) {
    if (it?.image != null) {
      callback.onProgress(100)
      callback.onTaskProcessSucceedBase64(it?.image!!)
    } else {
      // Without an image, a failure is reported only if the response has a message. A null
      // response or a null message reports nothing.
      it?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
  }
}
