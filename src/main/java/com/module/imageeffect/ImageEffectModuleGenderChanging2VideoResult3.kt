/*
 * Handles each polled result, but only while the task tag is still active. A result with a video
 * URL finishes the task; otherwise it advances the displayed progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ImageEffectModuleGenderChanging2VideoResult3(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Lambda<Unit>(1), Function1<ResultDataOss?, Unit> {

    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                // Progress is reported as 100 before the URL check, so a failure callback can
                // follow a 100% report.
                if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                    callback.onTaskProcessSucceed(oss.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            } else if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
