/*
 * Submits the voice-to-text job using the url that Voice2TextUploadProgress stored in the shared
 * ref; the upload info argument itself is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class Voice2TextSubmit(private val imageUriList: Ref.ObjectRef<String>) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    /**
     * 提交数据
     */
    override fun invoke(p1: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The ref is read when this runs, so the upload step must already have written it.
        return ImageEffectModule.dewatermarkRepository.voice2text(imageUriList.element)
    }
}
