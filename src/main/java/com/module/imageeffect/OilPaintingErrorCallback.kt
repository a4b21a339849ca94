/*
 * Passes a stream error's message through ImageEffectModule.callbackExceptionDo to the callback as
 * a failure; errors with no message are dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class OilPaintingErrorCallback(private val callback: RequestCallback) : Function1<Throwable?, Unit> {

	override fun invoke(e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
