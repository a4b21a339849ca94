/*
 * Reports a stream error as a failure, after passing its message through
 * ImageEffectModule.callbackExceptionDo; errors without a message produce no callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class DeWatermarkResult7(private val callback: RequestCallback) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        it?.message?.let { exception ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(exception))
        }
    }
}
