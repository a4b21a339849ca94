/*
 * Turns a pipeline error into a failure callback; an error with a null message is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

import kotlin.jvm.internal.Ref

/**
 * 错误异常
 */
class AiPaintingErrorHandler(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        e?.message?.let { mMsg ->
            if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                if (mMsg == "上传失败") {
                    callback.onTaskProcessFailure("图片不合规")
                }
            } else {
                callback.onTaskProcessFailure(mMsg)
            }
        }
    }

}
