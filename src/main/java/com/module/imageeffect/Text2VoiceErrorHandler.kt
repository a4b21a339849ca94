/*
 * Reports a stream error to the callback as a task failure, and reports nothing when the error has
 * no message.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class Text2VoiceErrorHandler(private val callback: RequestCallback) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
