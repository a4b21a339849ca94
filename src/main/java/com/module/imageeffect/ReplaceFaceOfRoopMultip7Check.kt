/*
 * Decides when polling stops: 10000 stops it and 100602 (not finished) continues it. Any other
 * code throws a formatted message. A tag failing getReqTaskIdState throws "任务取消", even on a
 * finished result.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultip7Check(
    private val tagTaskID: Ref.ObjectRef<String>
) : Lambda<Boolean>(1), Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        //判断任务失败为退出循环
        if (it.code != 10000 && it.code != 100602) {//100602未完成
            throw  Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        //判断是否取消
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element))
            throw  Exception("任务取消")
        return it.code == 10000
    }
}
