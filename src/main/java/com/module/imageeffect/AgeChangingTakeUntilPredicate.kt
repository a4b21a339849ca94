package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class AgeChangingTakeUntilPredicate(private val tagTaskID:Ref.ObjectRef<String>):(ResultDataOss) -> Boolean{
    override fun invoke(it: ResultDataOss): Boolean {
        when (it.code) {
            // Checked before cancellation, so these codes fail the task even after it was
            // cancelled.
            !in setOf(10000, 100602) -> {
                throw  Exception("合成失败")
            }
            else -> {
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    throw  Exception("任务取消")
                }
                // Only 10000 ends polling; 100602 (still running) keeps it going.
                return it.code == 10000
            }
        }
    }
}
