/*
 * Error handler that passes the throwable's message through ImageEffectModule.callbackExceptionDo
 * to onTaskProcessFailure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class HumanAnimeResult2(
    val callback: RequestCallback
            ) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // A null throwable or message sends no callback.
        throwable?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }

}
