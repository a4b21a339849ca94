/*
 * Reports a failed request chain through the callback, ignoring throwables that carry no message.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 错误处理
 */
internal class ErrorStep(private val tagTaskID: Ref.ObjectRef<String>, private val isCancel: Ref.BooleanRef, private val callback: RequestCallback)
    : Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        val msg = it?.message ?: return
        // When isCancel is set and the tag is no longer active, only an upload failure is
        // reported, reworded as a non-compliant image.
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element) && isCancel.element) {
            if (msg == "上传失败") {
                callback.onTaskProcessFailure("图片不合规")
            }
            return
        }
        callback.onTaskProcessFailure(msg)
    }

}
