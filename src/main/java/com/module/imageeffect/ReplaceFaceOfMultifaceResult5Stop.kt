package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object ReplaceFaceOfMultifaceResult5Stop : Function1<ResultDataOss, Boolean> {

    override fun invoke(it: ResultDataOss): Boolean {
        // 10000: finished, 100602: still processing; any other code is a failure
        if (it.code != 10000 && it.code != 100602)
            // Throwing here ends polling and sends the error downstream instead of completing the
            // stream.
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        return it.code == 10000
    }
}
