/*
 * Stores the uploaded background image url and reports progress 40 for each upload event, and
 * fails the chain when the upload reports an error.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

class AgeChanging2VideoBackgroundProgress(private val backgroundUrl: Ref.ObjectRef<String>, private val progress: Ref.IntRef, private val callback: RequestCallback) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        // An empty url, such as the one in the placeholder sent when there is no background image,
        // keeps the previously stored value.
        if (info.url != "") {
            backgroundUrl.element = info.url
        }
        progress.element = 40
        callback.onProgress(progress.element)
        when (info.state) {
            // Progress is reported before this check, so 40 is sent even for a failed upload.
            ProcessState.ERROR -> throw Exception("上传失败")
            else -> {}
        }
    }
}
