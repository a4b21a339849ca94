/*
 * Reports a coloring request error after mapping its message through callbackExceptionDo. Errors
 * with no message produce no callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import io.reactivex.functions.Consumer

internal class PhotoColoringResult2(private val callback: RequestCallback): Consumer<Throwable> {
    // fail
    override fun accept(e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
