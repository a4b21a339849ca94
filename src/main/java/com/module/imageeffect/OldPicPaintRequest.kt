/*
 * Creates the old-photo task from the uploaded image URL held in the shared reference. It does not
 * read the upload progress item passed in, so the upload callback must set the URL first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class OldPicPaintRequest(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

	override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.oldPicPaint(faceImageUrl.element, watermark)
    }
}
