/*
 * Reports a stream error's message, passed through callbackExceptionDo, as a task failure. A null
 * message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class ImagePixlationResult6(
    val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
