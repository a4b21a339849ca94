/*
 * Reports a stream error to the callback's failure method after passing its message through
 * callbackExceptionDo.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class Text2VideoResultError(private val callback: RequestCallback)
    : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // A null error or null message is dropped, so no failure callback fires.
        error?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
