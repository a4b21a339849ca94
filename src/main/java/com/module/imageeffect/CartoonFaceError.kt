package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class CartoonFaceError(val tagTaskID: Ref.ObjectRef<String>, val callback: RequestCallback) :
    Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // A null throwable is dropped and no failure callback fires.
        val message = e?.let { it.message ?: it.toString() } ?: return
        // Report only while no task id exists yet or the task is still tracked
        if ((tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element))) {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
        }
    }
}
