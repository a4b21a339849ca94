/*
 * Handles an upload step: it stores the uploaded URL in a shared reference, then sets and reports
 * progress 30, then throws to fail the stream if the upload errored or returned a code other than
 * 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

class Text2VoiceUploadProgress(
    private val imageUriList: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) :
    Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        info.let {
            // The URL and the progress are written before the checks, so they change even when
            // this step then throws.
            imageUriList.element = it.url
            progress.element = 30
            callback.onProgress(30)
            if (info.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            } else if (info.code != 10000) {
                throw Exception("上传失败：${info.message}")
            }
        }
    }
}
