/*
 * Reports a stream error as a task failure after callbackExceptionDo rewrites its message; an
 * error with no message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class DouPaiResult4(private val callback: RequestCallback) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        throwable?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
