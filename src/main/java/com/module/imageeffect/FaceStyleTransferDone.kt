/*
 * Decides, for each polled face-style result, whether polling stops, keeps going, or fails the
 * stream with an exception.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object FaceStyleTransferDone : ((ResultDataOss) -> Boolean) {
    // 10000 ends polling, 100602 keeps polling, any other code fails
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            // Throwing inside the takeUntil predicate turns into a stream error, which ends the
            // poll.
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        return it.code == 10000
    }
}
