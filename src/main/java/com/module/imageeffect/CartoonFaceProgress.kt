/*
 * Reacts to each result it receives for a tracked task. A result with a video URL finishes the
 * task with success or failure. A result without one raises progress by 5, up to 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class CartoonFaceProgress(
    val tagTaskID: Ref.ObjectRef<String>,
    val callback: RequestCallback,
    val progress: Ref.IntRef
) :
    Lambda<Unit>(1), Function1<ResultDataOss?, Unit> {
    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(oss.video_url))
                    callback.onTaskProcessSucceed(oss.video_url)
                else
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            } else if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
