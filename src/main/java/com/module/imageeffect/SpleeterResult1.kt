/*
 * Handles an upload event by storing its URL in the shared ref that later steps read, then setting
 * and reporting progress 30.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class SpleeterResult1(
    private val imageUriList: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: SpleeterRequestCallback
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is stored before the checks below, so it is written even when this event then
        // throws.
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(30)
        // An ERROR state throws first; otherwise any code other than 10000 throws with the server
        // message.
        when {
            info.state == ProcessState.ERROR -> throw Exception("上传失败")
            info.code != 10000 -> throw Exception("上传失败：${info.message}")
        }
    }
}
