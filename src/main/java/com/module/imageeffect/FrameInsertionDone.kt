/*
 * Decides, for each polled frame-insertion result, whether polling ends, continues, or fails with
 * an exception.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object FrameInsertionDone : ((ResultDataOss) -> Boolean) {

    // 10000 ends polling, 100602 keeps polling, any other code fails
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 100602 && it.code != 10000) {
            // The thrown exception surfaces as a stream error, which stops the poll.
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "插帧生成失败"))
        }
        return it.code == 10000
    }

}
