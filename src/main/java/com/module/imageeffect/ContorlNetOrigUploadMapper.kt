/*
 * Maps an upload event to the ControlNet generation request. It sends the URLs in pics with the
 * prompt, model type and output options captured at construction. The event itself is ignored, and
 * pics is read at call time, so it must already hold the uploaded URL. The request is subscribed
 * on and observed on the io scheduler.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.service.ContorlNetModelType
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class ContorlNetOrigUploadMapper(
    private val pics: Ref.ObjectRef<ArrayList<String>>,
    private val prompt: String,
    private val useType: ContorlNetModelType,
    private val count: Int,
    private val language: String,
    private val scale: Float,
    private val sr_rate: Int,
    private val out_json: Boolean,
    private val out_zip: Boolean,
    private val watermark: String,
) : (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        // The resulting ImageResult is the type that ContorlNetOrigPollStarter takes in.
        return GetNewUrlRepository.contorlNetOrig(
            pics.element, prompt, useType, count,
            language, scale, sr_rate, out_json, out_zip,
            watermark
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
