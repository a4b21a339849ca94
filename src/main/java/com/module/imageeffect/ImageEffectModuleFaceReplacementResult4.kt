/*
 * Records the URL from the audio upload, reports progress 90 and throws on an ERROR state; unlike
 * the image steps, it does not check the code.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

class ImageEffectModuleFaceReplacementResult4(
    val audioUrl: Ref.ObjectRef<String>,
    val progress: Ref.IntRef,
    val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(res: UploadFileProgressInfo) {
        // An empty url, as in the IDLE placeholder sent when there is no audio, leaves the earlier
        // audioUrl unchanged.
        if (res.url.isNotEmpty()) {
            audioUrl.element = res.url
        }
        progress.element = 90
        callback.onProgress(progress.element)
        if (res.state == ProcessState.ERROR) {
            throw Exception("上传失败：${res.url}")
        }
    }
}
