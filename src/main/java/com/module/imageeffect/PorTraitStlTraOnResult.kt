/*
 * Handles each poll result: a present video_url sets progress to 100 and reports success or
 * failure by checkResultUrl; otherwise it advances the shared progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 图片风格转换 -- 轮询结果
 */
open class PorTraitStlTraOnResult(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        when {
            it?.video_url != null -> {
                callback.onProgress(100)
                // Progress reaches 100 before this check, so a rejected URL still shows full
                // progress.
                if (ImageEffectModule.checkResultUrl(it.video_url)) {
                    callback.onTaskProcessSucceed(it.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            }

            // Each pending result adds 5 while below 90, so from 35 it reaches 90 after eleven
            // ticks and then stays; null results also advance it.
            progress.element < 90 -> {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
