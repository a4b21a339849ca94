/*
 * Starts the cartoon-video task with the image URL that the upload step wrote into the shared Ref,
 * so it must run after that step, and passes the watermark along.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.ObservableSource

class CartoonFace2VideoResult2(
    private val imageUrl: ObjectRef<String?>,
    private val watermark: String?
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult?>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.cartoonFaceVideo(
            imageUrl.element, watermark
        )
    }
}
