package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda

object ResolutionChangeFinished : Lambda<Boolean>(1), (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        // Any code but 10000 (done) and 100602 (still running) fails the task. 100602 returns
        // false, meaning not finished.
        when {
            it.code != 10000 && it.code != 100602 -> throw Exception("处理失败")
            else -> {
            }
        }
        return it.code == 10000
    }
}
