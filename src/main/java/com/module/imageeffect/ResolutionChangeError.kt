/*
 * Reports a failed resolution change by passing a non-null throwable message through
 * ImageEffectModule.callbackExceptionDo to onTaskProcessFailure; otherwise nothing is reported.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Lambda

class ResolutionChangeError(private val callback: RequestCallback) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
