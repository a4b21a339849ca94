/*
 * Starts the gender-change job after an upload: it ignores the upload info passed in and calls
 * genderChanging2Pic with the URL from the shared reference, the gender type and the watermark,
 * returning the task-id stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.GenderType
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class GenderChanging2ImageUploadTask(
        private val imageUriList: Ref.ObjectRef<String>,
        private val genderType: GenderType,
        private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>?> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult>? {
        return ImageEffectModule.dewatermarkRepository.genderChanging2Pic(
                imageUriList.element,
                genderType,
                watermark
        )
    }

}
