/*
 * Maps the upload event to the roop merge request, ignoring the event's own contents.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.EngineType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopResult1(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val templateVideoUrl: String,
    private val engine: EngineType?,
    private val watermark: String,
    private val isSr: Int,
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    /**
     * faceImageUrl is read when the event arrives, not at construction, so it reflects whatever
     * URL was stored in the ref before that.
     */
    override fun invoke(it: UploadFileProgressInfo) = ImageEffectModule.imageEffectRepository.mergeFaceRoop(
        faceImageUrl.element, templateVideoUrl, engine, watermark, isSr
    )
}
