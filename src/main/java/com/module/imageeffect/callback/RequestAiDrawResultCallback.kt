/*
 * Receives a fetch's data string, which may be null, or a failure message.
 */
package com.module.imageeffect.callback

interface RequestAiDrawResultCallback {
    fun onRequestSucceed(data: String?)

    fun onRequestFailure(msg: String)
}
