/*
 * Decides when polling stops: code 10000 ends it, 100602 continues it, and any other code throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object SpleeterResult3Done : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            // The message is built from the response message, with the second argument as the
            // other text.
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "分离失败"))
        }
        return it.code == 10000
    }
}
