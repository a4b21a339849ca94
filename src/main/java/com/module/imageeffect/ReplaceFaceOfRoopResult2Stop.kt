/*
 * Stop predicate for roop polling: it throws on unexpected codes or a cancelled task, and ends the
 * stream once the code is 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopResult2Stop(
    private val tagTaskID: Ref.ObjectRef<String>
) : Function1<ResultDataOss, Boolean> {

    override fun invoke(it: ResultDataOss): Boolean {
        // 10000: finished, 100602: still processing; any other code is a failure
        if (it.code != 10000 && it.code != 100602)
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))

        // This runs after the code check, even on a 10000 result, so a cancelled task throws
        // instead of finishing.
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element))
            throw Exception("任务取消")

        return it.code == 10000
    }
}
