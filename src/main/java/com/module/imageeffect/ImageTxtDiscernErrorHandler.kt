/*
 * Passes an error's message through ImageEffectModule.callbackExceptionDo and reports it to the
 * callback as a failure; an error without a message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageTxtDiscernErrorHandler(
    private val callback: RequestCallback,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(msg = ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
