/*
 * Turns each poll result into progress: a video url ends the task at 100 percent. Otherwise
 * progress climbs by 5 until it reaches 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class FaceStyleTransferProgressUpdate(private val callback: RequestCallback, private val progress: Ref.IntRef) : ((ResultDataOss?) -> Unit) {
    override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            // A url that fails checkResultUrl is still reported as a failure, even after 100 was
            // shown.
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } else if (progress.element < 90) {
            // Starting from 30, twelve results without a url bring this to 90, where it stops.
            progress.element += 5
            callback.onProgress(progress.element)
        }
    }
}
