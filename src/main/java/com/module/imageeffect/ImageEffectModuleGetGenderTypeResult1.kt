/*
 * Starts gender detection once the upload completes. The progress info is ignored, and the whole
 * imageUriList, filled by earlier uploads, is sent to the repository in one request.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import io.reactivex.ObservableSource

class ImageEffectModuleGetGenderTypeResult1(
    private val imageUriList: ArrayList<String>
) : Lambda<ObservableSource<out ImageResult>>(1), Function1<UploadFileProgressInfo, ObservableSource<out ImageResult>> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        return ImageEffectModule.dewatermarkRepository.genderType(imageUriList)
    }
}
