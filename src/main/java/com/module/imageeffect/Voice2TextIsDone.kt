/*
 * Completion test for the polling loop: code 10000 means done, 100602 means still running, and any
 * other code throws and ends the stream with the "生成失败" message.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object Voice2TextIsDone : Function1<ResultDataOss, Boolean> {

    override fun invoke(p1: ResultDataOss): Boolean {
        if (p1.code != 10000 && p1.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(p1.message, "生成失败"))
        }
        return p1.code == 10000
    }
}
