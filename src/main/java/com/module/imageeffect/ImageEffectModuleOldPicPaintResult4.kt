/*
 * Error handler that passes a throwable's message through callbackExceptionDo and reports it as a
 * failure; throwables without a message are ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleOldPicPaintResult4(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        it?.message?.let {
            // With an empty tag the error is always reported; otherwise it is reported only if the
            // tag's state check passes.
            if(tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
