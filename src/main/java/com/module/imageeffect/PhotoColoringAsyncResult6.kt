/*
 * Reports a stream error as a task failure, using the message converted by callbackExceptionDo.
 * Errors without a message are dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 黑白照片上色调用结果回调(接口异常回调, 请排查日志错误)
 */
@Suppress("NAME_SHADOWING")
class PhotoColoringAsyncResult6(
  private val tagTaskID: Ref.ObjectRef<String>,
  private val callback: RequestCallback
): (Throwable?) -> Unit {

  override fun invoke(e: Throwable?) {
    e?.let {
      val message = it.message
      if (message != null) {
        // An empty tag is reported without checking state. A non-empty tag is reported only when
        // getReqTaskIdState is true for it.
        if (tagTaskID.element!!.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
          callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
        }
      }
    }
  }
}
