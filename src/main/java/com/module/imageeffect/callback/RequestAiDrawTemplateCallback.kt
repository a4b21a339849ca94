/*
 * Receives a fetched ResultAiDrawTemplate, or a failure message when the fetch fails.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultAiDrawTemplate

interface RequestAiDrawTemplateCallback {
    fun onRequestSucceed(template: ResultAiDrawTemplate)

    fun onRequestFailure(msg: String)
}
