/*
 * Success handler for the AI drawing result request; it passes only the response's data field to
 * the callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.entity.ResultAiDrawApply

class AiDrawResultSuccess(private val callback:RequestAiDrawResultCallback):(ResultAiDrawApply) -> Unit {
  override fun invoke(apply: ResultAiDrawApply) {
    callback.onRequestSucceed(apply.data)
  }

}
