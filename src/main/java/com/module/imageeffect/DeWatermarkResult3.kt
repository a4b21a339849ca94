/*
 * Handles the mask upload's progress info: it records the URL as the mask URL and reports 60
 * percent. It fails the stream on an error state or any code other than 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class DeWatermarkResult3(
    private val maskUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL and progress are stored before the checks, so they change even when an exception
        // follows.
        maskUrl.element = it.url
        progress.element = 60
        callback.onProgress(progress.element)
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
    }
}
