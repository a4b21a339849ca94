/*
 * Decides when result polling ends.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object Image3DResult42 : Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        // Code 10000 stops polling, while 100602 returns false so polling continues; any other
        // code throws with a message built from the server text.
        if (it.code != 100602 && it.code != 10000) {
            throw Exception(
                ImageEffectModule.getTaskIdResultException(
                    it.message, "合成失败"
                )
            )
        } else if (it.code == 10000) {
            return true;
        }
        return false;
    }
}
