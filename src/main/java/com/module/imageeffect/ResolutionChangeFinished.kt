package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda

object ResolutionChangeFinished : Lambda<Boolean>(1), (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        // Codes 100603 and -1 fail the task. Any code other than 10000 returns false, meaning not
        // finished.
        when {
            it.code == 100603 ||
                    it.code == -1 -> throw Exception("处理失败")
            else -> {
            }
        }
        return it.code == 10000
    }
}
