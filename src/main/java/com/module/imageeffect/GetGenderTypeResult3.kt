/*
 * Handles each polled gender-type result. A result with a video URL ends the task at 100% and
 * reports success or failure according to ImageEffectModule.checkResultUrl. Any other result
 * nudges the shared progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref.IntRef

internal class GetGenderTypeResult3(
    val callback: RequestCallback,
    val progress: IntRef

            ) : Function1<ResultDataEntity?, Unit> {
    override fun invoke(resultDataEntity: ResultDataEntity?) {
        if (null != resultDataEntity?.data?.videoUrl) {
            callback.onProgress(100)
            if(ImageEffectModule.checkResultUrl(resultDataEntity.data.videoUrl))
                callback.onTaskProcessSucceed(resultDataEntity.data.videoUrl)
            else
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
        } else {
            // Each unfinished poll adds 5 until the counter reaches 90, for example 85 becomes 90.
            // After that, no more onProgress calls are made until a result arrives.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

}
