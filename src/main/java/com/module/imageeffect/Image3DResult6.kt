/*
 * Forwards a stream error to the callback as a failure, passing its message through
 * callbackExceptionDo.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class Image3DResult6(private val callback: RequestCallback) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // A null error or one without a message is dropped, so the callback hears nothing.
        if (it != null && it.message != null) {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it.message.toString()))
        }
    }
}
