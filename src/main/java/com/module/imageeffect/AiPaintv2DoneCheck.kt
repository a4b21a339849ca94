/*
 * Serves as the takeUntil predicate in AiPaintv2TaskIdHandler: true stops polling after status 2,
 * and a throw turns the poll into an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

import kotlin.jvm.internal.Ref

internal class AiPaintv2DoneCheck(private val tagTaskID: Ref.ObjectRef<String>) : Function1<ResultDataEntity, Boolean> {
    override fun invoke(it1: ResultDataEntity): Boolean {
        when {
            // Status -1 is checked before the tag state, so a failed task errors even when the tag
            // is gone.
            it1.data.status == -1 -> throw Exception("生成失败")
            !ImageEffectModule.getReqTaskIdState(tagTaskID.element) -> throw Exception("任务取消")
            else -> return it1.data.status == 2
        }
    }
}
