/*
 * Maps a stream error to at most one onTaskProcessFailure call, using the shared tag and isCancel
 * flag.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

import kotlin.jvm.internal.Ref

internal class AiPaintingForParmErrorHandler(private val tagTaskID: Ref.ObjectRef<String>,
                                             private val isCancel: Ref.BooleanRef,
                                             private val callback: RequestCallback) : Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        it?.message?.let { msg ->
            when {
                // A null throwable or message reports nothing; otherwise the message passes
                // through unless isCancel is true and getReqTaskIdState is false for the tag.
                ImageEffectModule.getReqTaskIdState(tagTaskID.element) || !isCancel.element -> {
                    callback.onTaskProcessFailure(msg)
                }
                // In that case, only the exact message thrown by AiPaintv2MaskProgressHandler is
                // reported, and it is swapped for a fixed text.
                msg == "上传失败" -> {
                    callback.onTaskProcessFailure("图片不合规")
                }
            }
        }
    }

}
