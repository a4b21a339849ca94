/*
 * Stores the uploaded music url and reports progress 50 for each upload event, and fails the chain
 * when the upload reports an error.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

class AgeChanging2VideoMusicProgress(private val musicUrl: Ref.ObjectRef<String>, private val progress: Ref.IntRef, private val callback: RequestCallback) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        // An empty url, such as the one in the placeholder sent when there is no music file, keeps
        // the previously stored value.
        if (info.url != "") {
            musicUrl.element = info.url
        }
        progress.element = 50
        callback.onProgress(progress.element)
        when (info.state) {
            // Progress is reported before this check, so 50 is sent even for a failed upload.
            ProcessState.ERROR -> throw Exception("上传失败")
            else -> {}
        }
    }
}
