/*
 * Handles each polled erase result. A result with a video URL reports 100% and then success or
 * failure according to checkResultUrl. Any other result advances the shared progress by a random
 * step and reports it.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.util.RandomUntil
import kotlin.jvm.internal.Ref.IntRef

internal class HandWritingEraseSubscribe6(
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
            // Below 93, a RandomUntil.getNum(3, 7) step is added. At 93 or above, progress jumps
            // to 99, so 91 plus a step of 5 gives 96, and the next unfinished poll sets 99.
            if (progress.element < 93) {
                progress.element += RandomUntil.getNum(3, 7)
            } else {
                progress.element = 99
            }
            callback.onProgress(progress.element)
        }
    }

}
