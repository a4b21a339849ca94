/*
 * Handles each polled result while the task tag is active: a video_url yields 100, then success or
 * failure by checkResultUrl; otherwise progress creeps up.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 进度处理
 */
internal class ProgressStep(private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback, private val progress: Ref.IntRef)
    : Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        // Results that arrive after the tag is no longer active are dropped.
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            return
        }
        if (it?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessSucceed(it.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else {
            // Adds 3 below 96 and otherwise sets 99, so only a result reaches 100: 93 gives 96,
            // then 99 from there on.
            progress.element = if (progress.element < 96) progress.element + 3 else 99
            callback.onProgress(progress.element)
        }
    }

}
