/*
 * Success handler for the AI drawing template request; it passes the template result to the
 * callback unchanged.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.entity.ResultAiDrawTemplate

class AiDrawTemplateSuccess(private val callback:RequestAiDrawTemplateCallback):(ResultAiDrawTemplate) -> Unit {
  override fun invoke(template: ResultAiDrawTemplate) {
    callback.onRequestSucceed(template)
  }
}
