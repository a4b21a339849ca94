/*
 * Applies each poll result only while the tag is live. Without a videoUrl it advances progress;
 * with one it reports 100 and then success or failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity

import kotlin.jvm.internal.Ref

// progress 100
internal class AiPaintv2ResultHandler(
        private val tagTaskID: Ref.ObjectRef<String>,
        private val callback: RequestCallback,
        private val progress: Ref.IntRef
) : Function1<ResultDataEntity?, Unit> {

    override fun invoke(it: ResultDataEntity?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            when (it?.data?.videoUrl) {
                null -> {
                    // Progress adds 3 while below 96 and then holds at 99: starting from 12 the
                    // values run 15, 18, … 93, 96, then 99 on every later poll.
                    progress.element = if (progress.element < 96) {
                        progress.element + 3
                    } else {
                        99
                    }
                    callback.onProgress(progress.element)
                }
                else -> {
                    // 100 is reported before checkResultUrl, so a rejected URL still reports full
                    // progress and then onTaskProcessFailure.
                    callback.onProgress(100)
                    if (ImageEffectModule.checkResultUrl(it!!.data!!.videoUrl))
                        callback.onTaskProcessSucceed(it.data!!.videoUrl)
                    else callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            }
        }
    }

}
