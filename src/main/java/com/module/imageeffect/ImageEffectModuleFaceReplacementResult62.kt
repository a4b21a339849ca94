package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object ImageEffectModuleFaceReplacementResult62 :
    Function1<ResultDataOss, Boolean> {

    // Stops polling on 10000; any code other than 10000 or 100602 fails the task
    override fun invoke(it: ResultDataOss): Boolean {
        when {
            it.code != 10000 && it.code != 100602 ->
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "人脸替换任务失败"))
        }
        // 100602 returns false, so takeUntil keeps the interval running.
        return it.code == 10000
    }
}
