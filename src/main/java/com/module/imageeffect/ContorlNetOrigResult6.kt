/*
 * Turns a stream error into a failure callback, and errors with no message produce nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class ContorlNetOrigResult6(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        val msg = it?.message
        if (msg != null) {
            // When the task ID is no longer valid and isCancel is set, only the upload-failure
            // message is reported, replaced by the image-rejection text; other messages are
            // dropped.
            if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                if (msg == "上传失败") callback.onTaskProcessFailure(msg = "图片不合规")
            } else {
                callback.onTaskProcessFailure(msg)
            }
        }
    }
}
