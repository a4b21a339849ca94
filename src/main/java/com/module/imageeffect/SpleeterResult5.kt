/*
 * Forwards a throwable's message, mapped by ImageEffectModule.callbackExceptionDo, to
 * onTaskProcessFailure; a null throwable or message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.SpleeterRequestCallback

internal class SpleeterResult5(
    private val callback: SpleeterRequestCallback
) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        it?.message?.let { message -> callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message)) }
    }
}
