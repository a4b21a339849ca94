/*
 * Reports a stream error through the callback the same way as AiPaintingForParmErrorHandler, with
 * at most one failure call per error.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

import kotlin.jvm.internal.Ref

internal class AiPaintv2ErrorHandler(private val tagTaskID: Ref.ObjectRef<String>,
                                     private val isCancel: Ref.BooleanRef,
                                     private val callback: RequestCallback) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        it?.message?.let { msg ->
            when {
                // The raw message goes through while the tag is still live, or while isCancel is
                // false; AiPaintv2TaskIdHandler sets isCancel when it registers the tag.
                ImageEffectModule.getReqTaskIdState(tagTaskID.element) || !isCancel.element -> {
                    callback.onTaskProcessFailure(msg)
                }
                // Otherwise only an exact match with AiPaintv2MaskProgressHandler's message gets
                // through, replaced by a fixed text; anything else is dropped.
                msg == "上传失败" -> {
                    callback.onTaskProcessFailure("图片不合规")
                }
            }
        }
    }
}
