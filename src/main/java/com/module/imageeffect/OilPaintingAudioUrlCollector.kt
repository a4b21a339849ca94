/*
 * Consumes audio upload progress and keeps the last non-empty URL in the shared reference that
 * OilPaintingRequest later reads. It ends the stream by throwing on an ERROR state.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class OilPaintingAudioUrlCollector(private val audioUrl: Ref.ObjectRef<String>) : Function1<UploadFileProgressInfo, Unit> {

	override fun invoke(it2: UploadFileProgressInfo) {
        if (it2.url.isNotEmpty()) {
            audioUrl.element = it2.url
        }
        if (it2.state == ProcessState.ERROR) {
            throw Exception("上传失败：" + it2.url)
        }
    }
}
