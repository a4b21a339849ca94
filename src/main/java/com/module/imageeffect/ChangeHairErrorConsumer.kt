/*
 * Turns an Rx error from the hair-change chain into a failure callback. Errors with no message are
 * dropped. Once a task id is set, the failure is reported only while getReqTaskIdState returns
 * true for that id.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class ChangeHairErrorConsumer(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        it?.message?.let { errMsg ->
            if (tagTaskID.element!!.isEmpty()) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(errMsg))
            } else if (ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(errMsg))
            }
        }

    }
}
