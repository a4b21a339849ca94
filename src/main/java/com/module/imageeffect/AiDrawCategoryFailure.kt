/*
 * Error handler for the category request; it reports a fixed "failure" and ignores the throwable.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawCategoryCallback

class AiDrawCategoryFailure(private val callback:RequestAiDrawCategoryCallback):(Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    callback.onRequestFailure("failure")
  }
}
