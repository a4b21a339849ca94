/*
 * Handles each polling result, but only while the tagged task is still active. A result URL
 * completes the task with success or failure, and any other result advances a shared progress
 * counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

/**
 * 获取进度
 */
class AiPaintingProgressHandler(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {

    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                    callback.onTaskProcessSucceed(oss.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            } else {
                // Each poll without a URL adds 3 until the value reaches 96, then sets 99. From 95
                // the next value is 98, then 99, so only a URL produces 100.
                if (progress.element < 96) {
                    progress.element += 3
                } else {
                    progress.element = 99
                }
                callback.onProgress(progress.element)
            }
        }
    }

}
