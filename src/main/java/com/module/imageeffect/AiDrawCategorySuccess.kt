/*
 * Success handler for the AI drawing category request; it passes the category result to the
 * callback unchanged.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.entity.ResultAiDrawCategory

class AiDrawCategorySuccess(private val callback:RequestAiDrawCategoryCallback):(ResultAiDrawCategory) -> Unit {
  override fun invoke(category: ResultAiDrawCategory) {
    callback.onRequestSucceed(category)
  }
}
