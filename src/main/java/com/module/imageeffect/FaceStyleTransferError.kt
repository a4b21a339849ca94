/*
 * Reports a failed face-style chain to the callback, after passing the error message through
 * ImageEffectModule.callbackExceptionDo.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class FaceStyleTransferError(private val callback: RequestCallback) : ((Throwable?) -> Unit) {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            val message = e.message
            // Errors with no message are dropped, so the callback is never told.
            if (message != null)
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
        }
    }
}
