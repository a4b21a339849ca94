/*
 * Starts the dewatermarkRepository.spleeter request for the URL that SpleeterResult1 saved in the
 * shared ref. The upload info passed in is ignored, so that ref must already be set.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class SpleeterResult2(
    private val imageUriList: Ref.ObjectRef<String>
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult?> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        return ImageEffectModule.dewatermarkRepository.spleeter(imageUriList.element)
    }
}
