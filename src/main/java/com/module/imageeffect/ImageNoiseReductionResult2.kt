/*
 * Reports a stream error as a task failure, with the message run through callbackExceptionDo
 * first.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class ImageNoiseReductionResult2(private val callback: RequestCallback) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // Errors that are null or lack a message produce no callback.
        if (it != null && it.message != null) {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it.message.toString()))
        }
    }
}
