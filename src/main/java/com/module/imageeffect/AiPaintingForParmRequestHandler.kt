/*
 * Builds the request that starts the parameterized painting task after the upload step.
 */
package com.module.imageeffect

import io.reactivex.ObservableSource

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

import io.reactivex.schedulers.Schedulers

/**
 * 文本图片请求接口
 */
class AiPaintingForParmRequestHandler(
    private val paramExtra : String,
    private val imageUrl : Ref.ObjectRef<String>,
    private val isVip : Int,
    private val watermark : String,
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {

    /**
     * The upload info is ignored, and the URL comes from imageUrl, which the upload handler fills.
     * That handler must therefore run first. Both subscription and observation happen on the io
     * scheduler.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.aiPaintingPara(
            paramExtra,
            imageUrl.element,
            isVip,
            watermark
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

}
