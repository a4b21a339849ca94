package com.module.imageeffect

import u3b5pF.eu6aeu6d8_2

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

import ub59u6e8xu478.u3b4u6e15Bu6ef_2

/**
 * 文本图片请求接口
 */
class AiPaintingForParmRequestHandler(
    private val paramExtra : String,
    private val imageUrl : Ref.ObjectRef<String>,
    private val isVip : Int,
    private val watermark : String,
) : (UploadFileProgressInfo) -> eu6aeu6d8_2<out TaskIdResult> {

    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out TaskIdResult> {
        // Ignores its argument and reads imageUrl, so the upload handler must have run first to
        // set it.
        return ImageEffectModule.imageEffectRepository.aiPaintingPara(
            paramExtra,
            imageUrl.element,
            isVip,
            watermark
        ).subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`()).observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
    }

}
