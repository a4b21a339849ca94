/*
 * After the upload step, starts the face-style job on the dewatermark repository with the uploaded
 * url from the shared reference; the upload event itself is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class FaceStyleTransferRequest(
        private val imageUrl: Ref.ObjectRef<String>,
        private val tempImageUrl: String,
        private val aimodel: String,
        private val imageOrVideo: Boolean,
        private val watermark: String) : ((UploadFileProgressInfo) -> ObservableSource<out TaskIdResult>) {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // imageUrl is read at call time, so the progress handler must already have set it.
        return ImageEffectModule.dewatermarkRepository.faceStyleTransfer(imageUrl.element, tempImageUrl, aimodel, imageOrVideo, watermark)
    }
}
