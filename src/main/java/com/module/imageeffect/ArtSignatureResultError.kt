/*
 * Passes a polling error's message, formatted by callbackExceptionDo, to the callback as a task
 * failure, and does nothing if the throwable or its message is null.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ArtSignatureResultError(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override operator fun invoke(e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
