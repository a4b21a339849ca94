/*
 * Handles each polled result of the age-changing task, but only while its tagged ID is still
 * active. A result with a video URL finishes at 100 and is checked before success is reported.
 * Without a URL, progress rises gradually.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class AgeChangingSuccessHandler(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(oss: ResultDataOss?) {
        val reqTaskIdState = ImageEffectModule.getReqTaskIdState(tagTaskID.element)
        if (reqTaskIdState) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                    callback.onTaskProcessSucceed(oss.video_url)
                }else{
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            } else {
                // Example: at 85 one tick gives 90, and later ticks leave it at 90 with no
                // callback.
                if (progress.element < 90) {
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }
}
