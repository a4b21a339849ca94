/*
 * Handles an upload event: it stores the event's URL in the shared ref, reports progress 30, then
 * throws if the upload failed.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class Text2VoiceUploadProgress11(private val imageUriList: Ref.ObjectRef<String>,
                                 private val progress: Ref.IntRef,
                                 private val callback: RequestCallback)
    : (UploadFileProgressInfo) -> Unit {
    override fun invoke(progressInfo: UploadFileProgressInfo) {
        // Assigned before validation, so a failed event still replaces the stored URL.
        imageUriList.element = progressInfo.url
        progress.element = 30
        callback.onProgress(progress.element)
        // An ERROR state throws a bare message, and a code other than 10000 throws with the server
        // message; either way the stream errors after progress 30 was reported.
        if (progressInfo.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (progressInfo.code != 10000) {
            throw Exception("上传失败：${progressInfo.message}")
        }
    }
}
