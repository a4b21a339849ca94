package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object Text2VoiceSucceedCheck : Function1<ResultDataOss, Boolean> {
    // Polling goes on while the code is 100602, stops on 10000 and fails on any other code
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            // Any other code ends polling with an error built from the server message and the
            // fallback text.
            throw Exception(
                ImageEffectModule.getTaskIdResultException(
                    it.message,
                    "生成失败"
                )
            )
        }
        return it.code == 10000
    }
}
