/*
 * Decides when hair-task polling ends. It returns true on code 10000, returns false on 100602 to
 * keep polling, and throws for any other code.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class HairResultStop(val tagTaskID: Ref.ObjectRef<String>) : Lambda<Boolean>(1), Function1<ResultDataOss?, Boolean> {
    override fun invoke(it: ResultDataOss?): Boolean {
        // 10000 ends polling, 100602 keeps polling, any other code fails
        when (it!!.code) {
            10000, 100602 -> {
                // Both accepted codes still throw when the tag is no longer tracked, and polling
                // then ends through the error path.
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) throw Exception("任务取消")
            }
            else -> throw Exception(
                ImageEffectModule.getTaskIdResultException(
                    it.message,
                    "生成失败"
                )
            )
        }
        return it.code == 10000
    }
}
