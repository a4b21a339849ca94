/*
 * Decides whether polling of the pixelation result stops.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object ImagePixlationResult4Take : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        // Only codes 100602 and 10000 pass, and any other code fails the stream. 10000 stops
        // polling and 100602 continues it.
        if (!(it.code == 100602 || it.code == 10000)) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "合成失败"))
        }
        return it.code == 10000
    }
}
