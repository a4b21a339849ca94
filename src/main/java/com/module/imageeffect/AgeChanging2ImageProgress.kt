/*
 * Handles each polled result of the image task. Once getReqTaskIdState is false it reports
 * nothing. When a video url arrives it reports success or failure; otherwise it moves the shared
 * progress toward 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class AgeChanging2ImageProgress(private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback, private val progress: Ref.IntRef) : Function1<ResultDataOss?, Unit> {
    override fun invoke(oss: ResultDataOss?) {
        // Results that arrive after the tag stops being tracked are ignored.
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) return
        val video_url = oss?.video_url
        if (video_url != null) {
            callback.onProgress(100)
            // A url that is present still has to pass checkResultUrl, and progress is set to 100
            // before either outcome is reported.
            if (ImageEffectModule.checkResultUrl(video_url)) {
                callback.onTaskProcessSucceed(video_url)
            } else callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
        } else {
            // Progress rises in steps of 5 and stops at 90, so 85 becomes 90 and then stays there
            // until a url arrives.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
