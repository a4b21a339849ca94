/*
 * Reports a segmentation stream error as a failure through callbackExceptionDo. Null errors and
 * errors without a message are ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * 人像分割调用结果回调
 */
class PortraitSegmentationResult4(
  private val callback: RequestCallback
): (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
    it?.let { it1 ->
      it1.message?.let { msg -> callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(msg)) }
    }
  }
}
