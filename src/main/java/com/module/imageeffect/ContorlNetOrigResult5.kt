/*
 * Handles each polled task result. Once a video URL arrives it reports 100 and passes the URL to
 * the callback as success or failure; otherwise it moves the shared progress counter upward.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref

internal class ContorlNetOrigResult5(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataEntity?, Unit> {
    override fun invoke(it: ResultDataEntity?) {
        //请求任务ID是否成功,true 有效,false 取消请求
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) return
        val videoUrl = it?.data?.videoUrl
        if (videoUrl != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(videoUrl)) {
                callback.onTaskProcessSucceed(videoUrl)
            } else {
                callback.onTaskProcessFailure(msg = "返回数据异常, 请更换音频再试!")
            }
            return
        }
        // Progress climbs by 3 while below 96 and then pins at 99, so 100 is only reported with a
        // URL; e.g. 95 becomes 98, then 98 becomes 99.
        if (progress.element < 96) progress.element = progress.element + 3 else progress.element =
            99
        callback.onProgress(progress.element)
    }
}
