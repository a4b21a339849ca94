/*
 * Consumes the music-upload info by copying a non-empty url into the shared music holder and
 * raising progress to 50; only after that does it fail on an ERROR state.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

/**
 * 赋值
 */
class Image3DResult2(
    private val musicUrl: Ref.ObjectRef<String?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        // An empty url, as in the no-music placeholder, leaves whatever the holder already held.
        if (it.url != "") {
            musicUrl.element = it.url
        }

        progress.element = 50
        callback.onProgress(progress.element)

        // Because this check follows the report, the callback sees 50 even when this step then
        // throws.
        when (it.state) {
            ProcessState.ERROR -> {
                throw  Exception("上传失败")
            }

            else -> {

            }
        }
    }
}
