/*
 * Maps the upload step's progress info to a face-merge task submission and ignores that info. The
 * request uses the face URL from the shared reference with the ROOP engine and the template,
 * watermark, is_sr, out_zip and streaming values captured at construction.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.EngineType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultip6(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val templateUrls: String,
    private val watermark: String,
    private val is_sr: Int,
    private val out_zip: Boolean,
    private val streaming: Boolean
) : Lambda<ObservableSource<out TaskIdResult>>(1), Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    /**
     * Reading faceImageUrl.element here picks up whatever URL was stored before this step runs.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        /**
         * 提交换脸任务
         */
        return ImageEffectModule.imageEffectRepository.mergeFaceRoop(
            faceImageUrl.element,
            templateUrls,
            EngineType.ROOP,
            watermark,
            is_sr,
            out_zip,
            streaming
        )
    }
}
