/*
 * Receives an effect task's result, typed Any, or a failure message.
 */
package com.module.imageeffect.callback

interface DressUpRequestCallback {
    fun onTaskProcessSucceed(result: Any)

    fun onTaskProcessFailure(msg: String)
}
