/*
 * Ends face-merge polling: code 10000 returns true, 100602 returns false to keep polling, and any
 * other code throws with a message built from the server's message.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda

object SimSwapFinished : Lambda<Boolean>(1), (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        when (it.code) {
            10000, 100602 -> {
            }

            else -> {
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
            }
        }
        return it.code == 10000
    }
}
