/*
 * Submits the dynamic photo task after an upload, ignoring the upload info it receives. It passes
 * the watermark, the chosen dynamic type and the face image URL read from the shared reference at
 * call time. That URL is whatever DynamicPhotoUpload stored there.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.DynamicType
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

internal class DynamicPhotoStart(private val faceImageUrl: Ref.ObjectRef<String?>,
                                 private val dynamicType: DynamicType,
                                 private val watermark: String) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dynamicPhotoGetDynamicType(
                watermark,
                faceImageUrl.element,
                dynamicType
        )
    }
}
