/*
 * Acts as the stop test when polling gender detection. Any status other than -1 and 2 returns
 * false, so polling goes on.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

import kotlin.jvm.internal.Lambda

object ImageEffectModuleGetGenderTypeResult22 : Lambda<Boolean>(1), Function1<ResultDataEntity, Boolean> {

    // Status -1 means the detection failed, 2 means it has finished
    override fun invoke(it: ResultDataEntity): Boolean {
        return if (it.data.status == -1) {
            throw Exception("获取性别失败")
        } else {
            it.data.status == 2
        }
    }
}
