/*
 * Maps a finished upload to a cartoon-face task request. It passes the uploaded URL, the algorithm
 * type's description and the watermark to the repository.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.AlgoType
import kotlin.jvm.internal.Lambda
import io.reactivex.ObservableSource

internal class CartoonFaceSubmitTask(val type: AlgoType, val watermark: String) :
    Lambda<ObservableSource<out TaskIdResult?>>(1), Function1<UploadFileProgressInfo?, ObservableSource<out TaskIdResult?>> {
    /**
     * A null info throws NullPointerException before any request is made.
     */
    override fun invoke(it: UploadFileProgressInfo?): ObservableSource<out TaskIdResult?> =
        ImageEffectModule.dewatermarkRepository.cartoonModelScape(it!!.url, type.description, watermark)
}
