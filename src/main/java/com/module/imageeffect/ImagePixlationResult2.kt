/*
 * Handles each color-upload event: it keeps the url, reports progress of 50 to the callback, and
 * fails the stream when the event's state is ERROR.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

class ImagePixlationResult2(
    val colorUrl: Ref.ObjectRef<String>,
    val progress: Ref.IntRef,
    val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The empty url of the placeholder event keeps the previous colorUrl.
        if(it.url != ""){
            colorUrl.element = it.url
        }
        progress.element = 50
        callback.onProgress(progress.element)
        // The check comes after the progress report, so a failed upload still shows 50 first.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }
}
