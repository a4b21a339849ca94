/*
 * Turns a defogging stream error into a failure callback through callbackExceptionDo, and ignores
 * null errors and errors without a message.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * 图像去雾接口调用结果回调
 */
class PictureDefoggingResult2(
  private val callback: RequestCallback
): (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
    it?.let { it1 ->
      it1.message?.let { msg -> callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(msg)) }
    }
  }
}
