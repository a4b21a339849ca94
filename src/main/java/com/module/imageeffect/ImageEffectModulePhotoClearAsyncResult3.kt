/*
 * Error handler that reports the message via callbackExceptionDo when the tag is empty or passes
 * its state check.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

class ImageEffectModulePhotoClearAsyncResult3(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        it?.message?.let {
            // With an empty tag there is nothing to check, so the error is still reported.
            if(tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }

}
