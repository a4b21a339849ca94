/*
 * Reports an error's message to the callback as a task failure; an error that is null or has no
 * message is dropped without any callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class Voice2TextResultErrorHandler(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        error?.message?.let { message ->
            callback.onTaskProcessFailure(
                ImageEffectModule.callbackExceptionDo(message)
            )
        }
    }

}
