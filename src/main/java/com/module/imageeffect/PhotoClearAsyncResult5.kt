/*
 * Runs for each polled photo-clear result, but only while the tag is still active. A result
 * carrying video_url ends the job as a success or a failure, depending on checkResultUrl.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

// success
internal class PhotoClearAsyncResult5(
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
                // A result without a URL adds 5 to progress and stops at 90. Starting from 20,
                // progress reaches 90 after 14 such polls, which leaves 100 for the finished
                // result.
                if (progress.element < 90) {
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }
}
