/*
 * Reports a stream error to the callback as a failure, passing the error message through
 * callbackExceptionDo; an error with no message is not reported.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class ImageEffectModuleFaceReplacementResult8(
    val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
