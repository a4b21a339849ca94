/*
 * Submits a text-to-image request once the preceding upload emits, and returns the repository's
 * task ID stream for the next step to poll.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 提交文生图请求
 */
internal class TextToImageUploadStep(private val inputContent: String, private val imgCount: Int, private val imgWidth: Int, private val imgHight: Int,
                                     private val steps: Int, private val scale: Float, private val scheduler: String, private val seed: String,
                                     private val version: String, private val out_zip: Boolean, private val imageUrl: Ref.ObjectRef<String>, private val watermark: String)
    : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    /**
     * The upload progress value is ignored; imageUrl is read from the shared ref at call time, so
     * whatever an earlier step stored there is what gets sent.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.textToImage(inputContent, imgCount, imgWidth, imgHight,
            steps, scale, scheduler, seed, version, out_zip, imageUrl.element, watermark)
    }

}
