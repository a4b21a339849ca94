/*
 * Error handler for the template request; it reports a fixed "failure" and ignores the throwable.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawTemplateCallback

class AiDrawTemplateFailure(private val callback:RequestAiDrawTemplateCallback):(Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    callback.onRequestFailure("failure")
  }
}
