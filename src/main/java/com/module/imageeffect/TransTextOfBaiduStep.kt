/*
 * Checks a translation response after setting progress to 5, and throws for error_code "0" or
 * "52003" so that the chain fails with the matching message.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.bean.BaiduTextInfo
import kotlin.jvm.internal.Ref

/**
 * 翻译
 * 百度译文处理
 */
internal class TransTextOfBaiduStep(private val progress: Ref.IntRef, private val callback: RequestCallback)
    : Function1<BaiduTextInfo, Unit> {

    override fun invoke(it: BaiduTextInfo) {
        progress.element = 5
        callback.onProgress(5)
        if (it.error_code == "0") {
            throw Exception("翻译异常")
        } else if (it.error_code == "52003") {
            throw Exception("用户未授权")
        }
    }

}
