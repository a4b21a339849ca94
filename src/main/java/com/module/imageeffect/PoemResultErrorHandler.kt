/*
 * Reports a poem task error's message to the callback unchanged, without callbackExceptionDo; a
 * null message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class PoemResultErrorHandler(
    private val callback: RequestCallback,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(msg = it)
        }
    }
}
