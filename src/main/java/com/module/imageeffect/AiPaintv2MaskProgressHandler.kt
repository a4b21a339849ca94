/*
 * Records the mask upload URL, reports a fixed progress of 12, and fails the chain when the upload
 * state is ERROR.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

internal class AiPaintv2MaskProgressHandler(
        private val imageMaskUrl: Ref.ObjectRef<String?>,
        private val progress: Ref.IntRef,
        private val callback: RequestCallback) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(it: UploadFileProgressInfo) {
        // An empty url leaves imageMaskUrl unchanged; AiPaintv2UploadMaskFunction emits such an
        // empty url when there is no mask file.
        if (it.url != "") {
            imageMaskUrl.element = it.url
        }
        progress.element = 12
        callback.onProgress(progress.element)

        // Progress is reported before this check, so a failed upload still reports 12 first.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }

}
