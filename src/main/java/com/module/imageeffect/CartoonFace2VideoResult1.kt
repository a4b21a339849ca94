/*
 * Handles upload progress in the cartoon-video flow. It stores the uploaded image URL for the next
 * stage, sets progress to 30, and turns an error state or any code other than 10000 into an
 * exception.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class CartoonFace2VideoResult1(
    private val imageUrl: ObjectRef<String?>,
    private val progress: IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        imageUrl.element = info.url
        progress.element = 30
        callback.onProgress(progress.element)
        // Throwing here ends the stream with an error.
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
    }
}
