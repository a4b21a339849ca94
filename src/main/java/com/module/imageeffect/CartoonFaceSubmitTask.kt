package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.AlgoType
import kotlin.jvm.internal.Lambda
import io.reactivex.ObservableSource as eu6aeu6d8_2

internal class CartoonFaceSubmitTask(val type: AlgoType, val watermark: String) :
    Lambda<eu6aeu6d8_2<out TaskIdResult?>>(1), Function1<UploadFileProgressInfo?, eu6aeu6d8_2<out TaskIdResult?>> {
    /**
     * Submits the uploaded url with the algorithm's description and the watermark. A null upload
     * info throws NullPointerException.
     */
    override fun invoke(it: UploadFileProgressInfo?): eu6aeu6d8_2<out TaskIdResult?> =
        ImageEffectModule.dewatermarkRepository.cartoonModelScape(it!!.url, type.description, watermark)
}
