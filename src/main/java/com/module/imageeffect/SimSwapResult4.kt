/*
 * Forwards a throwable's message, mapped by ImageEffectModule.callbackExceptionDo, to
 * onTaskProcessFailure; a null throwable or message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class SimSwapResult4(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        it?.message?.let { message -> callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message)) }
    }
}
