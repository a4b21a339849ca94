/*
 * Requests a face merge once the face upload finishes. It pairs the uploaded face URL from the
 * shared holder with the fixed template video URL and ignores the incoming item.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class DouPaiMerge(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val templateVideoUrl: String
) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The face URL is read at invocation, so DouPaiUpload must have stored it first.
        return ImageEffectModule.imageEffectRepository.mergeFace(
            face_image = faceImageUrl.element,
            template_video = templateVideoUrl
        )
    }
}
