/*
 * Reports each polled result only while the tag is still active: a video URL gives 100% and
 * success or failure, otherwise progress rises by 5.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class GenderChanging2ImageProgress(
        private val tagTaskID: Ref.ObjectRef<String>,
        private val callback: RequestCallback,
        private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {

    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            oss?.video_url?.let {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(it)) {
                    callback.onTaskProcessSucceed(it)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            } ?: run {
                // Values below 90 gain 5, so the last step can overshoot (88 becomes 93); from 30,
                // twelve results without a URL reach 90, after which no progress is sent.
                if (progress.element < 90) {
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }
}
