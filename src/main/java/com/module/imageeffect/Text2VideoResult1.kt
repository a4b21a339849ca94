/*
 * Handles an upload event by appending its URL to the shared list, then setting and reporting
 * progress 30.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class Text2VideoResult1(
    private val imageUriList: ArrayList<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(info: UploadFileProgressInfo) {
        // Appending happens before the checks, so every event adds an entry, even one that then
        // throws.
        imageUriList.add(info.url)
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
