/*
 * Forwards an error's message through callbackExceptionDo when no tag has been set yet or the tag
 * still passes getReqTaskIdState; errors without a message are dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 处理 onError
 */
internal class ReplaceFaceOfRoopResult4(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
