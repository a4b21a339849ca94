/*
 * Submits the request to dewatermarkRepository.ageChangingToPic with the fixed age range, model
 * and watermark, ignoring the upload event it receives.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 头像变老 -- 上传图片后提交任务
 */
open class AgeChanging2ImageSubmit(
    private val imageUrl: Ref.ObjectRef<String?>,
    private val ageRange: Int,
    private val aimodel: String,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<TaskIdResult> {
        // imageUrl is read at call time, so it must already hold the uploaded URL written by an
        // earlier step.
        return ImageEffectModule.dewatermarkRepository.ageChangingToPic(
            imageUrl.element,
            ageRange,
            aimodel,
            watermark
        )
    }
}
