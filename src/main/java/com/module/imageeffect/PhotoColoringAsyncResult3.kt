/*
 * Forwards a coloring error's message to onTaskProcessFailure after mapping it through
 * callbackExceptionDo. An error with a null message is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class PhotoColoringAsyncResult3(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    // fail
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            // The failure is reported when no tag has been set (empty string), or when the tag is
            // still active.
            if (tagTaskID.element.isEmpty()
                || ImageEffectModule.getReqTaskIdState(tagTaskID.element)
            ) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
