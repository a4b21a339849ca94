/*
 * Reports a failure's message, passed through ImageEffectModule.callbackExceptionDo, to the
 * callback; a null throwable or message reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class TransTextOfBaiduFailure(private val callback: RequestCallback) : Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        p1?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
