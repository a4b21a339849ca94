package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetNewUrlRepository

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource

import io.reactivex.schedulers.Schedulers

internal class AiPaintv2CreateTaskFunction(
        private val pics: Ref.ObjectRef<ArrayList<String>>,
        private val imageMaskUrl: Ref.ObjectRef<String?>,
        private val prompt: String,
        private val negativePrompt: String,
        private val model: String,
        private val sampling: String,
        private val count: Int,
        private val width: Int,
        private val height: Int,
        private val denoisingStrength: Float,
        private val strict: Boolean,
        private val srRate: Int,
        private val resizeMode: Int,
        private val outJson: Boolean,
        private val outZip: Boolean,
        private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out ImageResult>> {

    /**
     * The incoming upload info is unused. pics and imageMaskUrl are read at call time, so this
     * must run after the upload handlers have filled them. The request and its downstream both run
     * on the same scheduler from Schedulers.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out ImageResult> =
            GetNewUrlRepository.aiPaintv2(
                    pics.element,
                    imageMaskUrl.element,
                    prompt,
                    negativePrompt,
                    model,
                    sampling,
                    count,
                    width,
                    height,
                    denoisingStrength,
                    strict,
                    srRate,
                    resizeMode,
                    outJson,
                    outZip,
                    watermark
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())

}
