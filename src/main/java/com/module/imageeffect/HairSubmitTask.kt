package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.HairType
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource as eu6aeu6d8_2

internal class HairSubmitTask(
    val imageUriList: Ref.ObjectRef<String?>, val tempUrl : String,
    val hairType: HairType, val watermark: String
) :
    Lambda<eu6aeu6d8_2<out TaskIdResult?>>(1), Function1<UploadFileProgressInfo?, eu6aeu6d8_2<out TaskIdResult?>> {
    /**
     * The argument is ignored and the url is read from imageUriList, so the upload step must set
     * it first. Otherwise null is passed on.
     */
    override fun invoke(it: UploadFileProgressInfo?): eu6aeu6d8_2<out TaskIdResult?> {
        return ImageEffectModule.dewatermarkRepository.changeHair(
            imageUriList.element,
            tempUrl, hairType, watermark
        )
    }
}
