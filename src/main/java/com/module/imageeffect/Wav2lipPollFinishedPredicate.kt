/*
 * Decides when polling ends. Code 10000 finishes it, 100602 keeps it going, and any other code
 * throws with the server message.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object Wav2lipPollFinishedPredicate : (ResultDataOss) -> Boolean {

    override fun invoke(result: ResultDataOss): Boolean {
        if(result.code!=100602 && result.code!=10000) {
            throw Exception(ImageEffectModule.getTaskIdResultException(result.message, "合成失败"))
        }
        return result.code == 10000
    }

}
