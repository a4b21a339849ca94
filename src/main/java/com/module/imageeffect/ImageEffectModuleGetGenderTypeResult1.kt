package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import io.reactivex.ObservableSource as eu6aeu6d8_2

/**
 * The upload info is ignored. It sends the whole imageUriList, so it must run after the uploads
 * have filled it.
 */
class ImageEffectModuleGetGenderTypeResult1(
    private val imageUriList: ArrayList<String>
) : Lambda<eu6aeu6d8_2<out ImageResult>>(1), Function1<UploadFileProgressInfo, eu6aeu6d8_2<out ImageResult>> {

    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out ImageResult> {
        return ImageEffectModule.dewatermarkRepository.genderType(imageUriList)
    }
}
