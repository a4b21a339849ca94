/*
 * Reports a pipeline error to the callback and ignores errors that carry no message.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref.ObjectRef

class CartoonFace2ImageResult4(
    private val tagTaskID: ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            // An empty tag means the failure came before a task id was recorded, so it is reported
            // without a state check.
            if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                callback.onTaskProcessFailure(
                    ImageEffectModule.callbackExceptionDo(
                        it
                    )
                )
            }
        }
    }
}
