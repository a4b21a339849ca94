/*
 * Reports a stream error to the callback after mapping its message through callbackExceptionDo.
 * Errors without a message are dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ImageEffectModuleGenderChanging2VideoResult4(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        e?.let {
            it.message?.let { msg ->
                if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(msg))
                }
            }
        }
    }
}
