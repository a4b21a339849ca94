/*
 * Error handler for the result request; it forwards the throwable's message, or "failure" if there
 * is none.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawResultCallback

class AiDrawResultFailure(private val callback:RequestAiDrawResultCallback):(Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    callback.onRequestFailure(e.message?:"failure")
  }
}
