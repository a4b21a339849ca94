/*
 * Submits the translation job after the upload; the upload info argument is ignored, and the
 * request uses the url that TransTextOfOnerUploadProgress stored in the shared ref, together with
 * the input text, source and target.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class TransTextOfOnerSubmit(private val inputContent: String,
                                    private val imageUrl: Ref.ObjectRef<String>,
                                    private val source: String,
                                    private val target: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    /**
     * 提交数据
     */
    override fun invoke(p1: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // imageUrl.element is read when this runs, so the upload-progress step must already have
        // written it to the same ref.
        return ImageEffectModule.imageEffectRepository.transfor(inputContent, imageUrl.element, source, target)
    }
}
