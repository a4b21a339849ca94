/*
 * Decides when polling stops: code 10000 ends it as finished, 100602 keeps polling, and any other
 * code fails the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object DeWatermarkFinished : Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        return it.code == 10000
    }
}
