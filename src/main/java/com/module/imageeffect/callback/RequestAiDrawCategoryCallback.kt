/*
 * Receives a fetched ResultAiDrawCategory, or a failure message when the fetch fails.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultAiDrawCategory

interface RequestAiDrawCategoryCallback {
    fun onRequestSucceed(category: ResultAiDrawCategory)

    fun onRequestFailure(msg: String)
}
