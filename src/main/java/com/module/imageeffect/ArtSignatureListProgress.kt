/*
 * Turns each polled item into callback progress for signature lists. An item with a video URL
 * sends 100 and then success or failure, and an item without a URL advances the shared progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.service.ArtSignalType
import kotlin.jvm.internal.Ref

internal class ArtSignatureListProgress(
    private val callback: RequestCallback,
    private val artSignalType: ArtSignalType,
    private val progress: Ref.IntRef,
) : Function1<ResultDataOss?, Unit> {

    override operator fun invoke(oss: ResultDataOss?) {
        oss?.video_url?.run {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(this)) {
                // The success string is the URL, then "&#", then the value getArtSignalType
                // returns for this signal type.
                callback.onTaskProcessSucceed("$this&#${
                    ImageEffectModule.getArtSignalType(
                        artSignalType
                    )
                }")
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
            }
        } ?: run {
            // Only values below 90 grow by 10, so 80 becomes 90 and then stays there, while 85
            // would reach 95.
            if (progress.element < 90) {
                progress.element = progress.element + 10
                callback.onProgress(progress.element)
            }
        }
    }
}
