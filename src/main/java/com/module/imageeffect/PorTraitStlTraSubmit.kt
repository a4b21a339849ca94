/*
 * Submits the request to imageEffectRepository.portraitStyleTran with the fixed type, style id and
 * watermark plus the URL in the shared imageUrl reference, ignoring the upload event it receives.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.PorTraitstType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 图片风格转换 -- 提交任务
 */
open class PorTraitStlTraSubmit(
    private val porTraitstType: PorTraitstType,
    private val styleId: String,
    private val imageUrl: Ref.ObjectRef<String?>,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<TaskIdResult> {
        // imageUrl is read when invoked, so an earlier step must have written the uploaded URL.
        return ImageEffectModule.imageEffectRepository.portraitStyleTran(
            porTraitstType,
            styleId,
            imageUrl.element,
            watermark
        )
    }
}
