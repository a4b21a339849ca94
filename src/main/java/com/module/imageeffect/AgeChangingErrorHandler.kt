/*
 * Error handler for the age-changing task. It reports the throwable's message as a task failure
 * only if no task ID is set yet or the ID is still active.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

class AgeChangingErrorHandler(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // A throwable with a null message is dropped with no callback.
        e?.message?.apply {
            if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(
                    tagTaskID.element
                )
            ) {
                callback.onTaskProcessFailure(
                    ImageEffectModule.callbackExceptionDo(this)
                )
            }
        }

    }
}
