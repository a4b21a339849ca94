/*
 * Reports a Throwable to the RequestCallback as a task failure, passing its message through
 * ImageEffectModule.callbackExceptionDo.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * 头像变老 -- 失败
 */
open class AgeChangeOnErrorSecond(
    private val callback: RequestCallback,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // A null throwable, or one without a message, sends no callback at all.
        it?.message?.let { str ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(str))
        }
    }
}
