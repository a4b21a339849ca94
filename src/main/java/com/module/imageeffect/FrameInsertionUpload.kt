/*
 * Handles each frame upload result. It counts the upload, records its url, and reports 5 percent,
 * then throws if the upload errored or returned a code other than 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class FrameInsertionUpload(private val inNum: Ref.IntRef,
                           private val frameImageUrl: ArrayList<String?>,
                           private val progress: Ref.IntRef,
                           private val callback: RequestCallback) : ((UploadFileProgressInfo) -> Unit) {

    override fun invoke(ossUpRes: UploadFileProgressInfo) {
        // The count and the url are recorded before the checks, so a failed upload still counts
        // toward FrameInsertionCountCheck and leaves its url in the list.
        inNum.element++
        frameImageUrl.add(ossUpRes.url)
        // Progress is set to 5 rather than raised, so every upload reports the same value.
        progress.element = 5
        callback.onProgress(progress.element)
        if (ossUpRes.state == ProcessState.ERROR) {
            throw Exception("上传失败：${ossUpRes.url}")
        }
        if (ossUpRes.code != 10000) {
            throw Exception("上传失败：${ossUpRes.message}")
        }
    }

}
