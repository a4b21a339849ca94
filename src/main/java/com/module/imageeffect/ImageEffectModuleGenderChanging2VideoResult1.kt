/*
 * Starts the gender-change job once the upload completes. The progress info it receives is
 * ignored, and the request uses the URL held in the shared imageUri ref with the chosen gender
 * type and watermark.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.GenderType

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource

class ImageEffectModuleGenderChanging2VideoResult1(
    private val imageUri: Ref.ObjectRef<String>,
    private val genderType: GenderType,
    private val watermark: String
) : Lambda<ObservableSource<out TaskIdResult>>(1), Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.genderChanging(imageUri.element, genderType, watermark)
    }
}
