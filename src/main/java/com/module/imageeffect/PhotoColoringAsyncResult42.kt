/*
 * Stop predicate for coloring polling. It returns true once the result code is 10000 and throws
 * for error codes or a cancelled tag, which ends the stream with an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class PhotoColoringAsyncResult42(private val tagTaskID: Ref.ObjectRef<String>) :
    Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        // 100602 is the only code besides 10000 that keeps the stream alive. Any other code
        // becomes an exception built by getTaskIdResultException with a fallback text.
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        // polling stops once the task reports code 10000
        return it.code == 10000
    }
}
