/*
 * Stores the uploaded audio URL and reports progress 40, then fails the chain by throwing when the
 * upload is in the error state or its code is not 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class Wav2lipAudioUrlHandler(
    private val audioUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
    ) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(it: UploadFileProgressInfo) {
        // An empty url keeps the earlier value instead of overwriting it.
        if (it.url != "") {
            audioUrl.element = it.url
        }
        // Progress is reported before the checks, so a failed upload still reports 40.
        progress.element = 40
        callback.onProgress(progress.element)
        when {
            it.state == ProcessState.ERROR -> throw Exception("上传失败")
            it.code != 10000 -> throw Exception("上传失败：${it.message}")
        }
    }

}
