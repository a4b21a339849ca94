/*
 * Decides when polling stops: code 10000 ends it, 100602 continues it, and any other code throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object TelecaterWav2lipResult1Done : (ResultDataOss) -> Boolean {

    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 100602 && it.code != 10000) {
            // The message is built from the response message, with the second argument as the
            // other text.
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "合成失败"))
        }
        return it.code == 10000
    }
}
