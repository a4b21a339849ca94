/*
 * Upload step of the translation chain: it records the uploaded url in the shared ref, sets
 * progress to 30 and reports it, then throws to abort the chain on an error state or a code other
 * than 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

class TransTextOfOnerUploadProgress(private val imageUrl: Ref.ObjectRef<String>,
                                          private val progress: Ref.IntRef,
                                          private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(p1: UploadFileProgressInfo) {
        // The url and progress are written before the checks, so they change even when the upload
        // then fails.
        imageUrl.element = p1.url
        progress.element = 30
        callback.onProgress(30)
        if (p1.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (p1.code != 10000) {
            throw Exception("上传失败：${p1.message}")
        }
    }
}
