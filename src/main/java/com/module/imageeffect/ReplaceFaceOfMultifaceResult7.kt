/*
 * Error handler: passes the throwable's message through callbackExceptionDo to
 * onTaskProcessFailure, and a null throwable or message sends no callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ReplaceFaceOfMultifaceResult7(
    private val callback: RequestCallback,
) : Function1<@ParameterName(name = "e") Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        it?.message?.let { m -> callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(m)) }
    }
}
