/*
 * Reacts to an upload event: it records the event's URL in the shared ref, sets progress to 30 and
 * reports it, then throws if the upload failed.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class Text2VoiceUploadProgress1(private val imageUriList: Ref.ObjectRef<String>,
                                private val progress: Ref.IntRef,
                                private val callback: RequestCallback)
    : (UploadFileProgressInfo) -> Unit {
    override fun invoke(progressInfo: UploadFileProgressInfo) {
        // The URL is stored before the checks, so even a failed event overwrites the ref.
        imageUriList.element = progressInfo.url
        progress.element = 30
        callback.onProgress(progress.element)
        // The ERROR state is checked first and gives a message without server text; any other code
        // than 10000 throws with the server message, after 30 was already reported.
        if (progressInfo.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (progressInfo.code != 10000) {
            throw Exception("上传失败：${progressInfo.message}")
        }
    }
}
