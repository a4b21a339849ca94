/*
 * Starts a hair-change task from the uploaded image URL, a template URL, the hair type and the
 * watermark.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.HairType
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class HairSubmitTask(
    val imageUriList: Ref.ObjectRef<String?>, val tempUrl : String,
    val hairType: HairType, val watermark: String
) :
    Lambda<ObservableSource<out TaskIdResult?>>(1), Function1<UploadFileProgressInfo?, ObservableSource<out TaskIdResult?>> {
    override fun invoke(it: UploadFileProgressInfo?): ObservableSource<out TaskIdResult?> {
        // The argument is unused and the image URL comes from the shared holder. That holder must
        // be filled first, as HairUploadProgress does.
        return ImageEffectModule.dewatermarkRepository.changeHair(
            imageUriList.element,
            tempUrl, hairType, watermark
        )
    }
}
