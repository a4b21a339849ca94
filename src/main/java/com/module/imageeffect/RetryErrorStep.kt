/*
 * Forwards a failure message to the callback unless isCancel is set and the tag is no longer
 * active; throwables without a message are dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 错误处理
 */
internal class RetryErrorStep(private val tagTaskID: Ref.ObjectRef<String>, private val isCancel: Ref.BooleanRef, private val callback: RequestCallback)
    : Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        val msg = it?.message ?: return
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element) || !isCancel.element) {
            callback.onTaskProcessFailure(msg)
        }
    }

}
