/*
 * Handles each polled result while the tag passes getReqTaskIdState. When video_url is present it
 * reports 100 percent and then success or failure according to checkResultUrl; otherwise it raises
 * the shared progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 处理 onNext
 */
internal class ReplaceFaceOfRoopResult3(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Lambda<Unit>(1), (ResultDataOss?) -> Unit {
    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            oss?.video_url?.let {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(it)) {
                    callback.onTaskProcessSucceed(it)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            } ?: kotlin.run {
                // 产生数据进度
                if (progress.element < 90) {
                    // The counter rises by 5 only while below 90; from 85 it becomes 90 and then
                    // stays there.
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }
}
