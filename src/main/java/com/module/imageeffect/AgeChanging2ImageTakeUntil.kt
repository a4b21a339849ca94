/*
 * Decides when polling of the image task stops, and fails the stream on an error code or when the
 * task is no longer tracked.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class AgeChanging2ImageTakeUntil(private val tagTaskID: Ref.ObjectRef<String>) : Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        // 10000: finished, 100602: still processing; anything else is an error
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        // A cancelled task surfaces as an error, which AgeChanging2ImageError does not report
        // while the tag is non-empty and untracked.
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
            throw Exception("任务取消")
        }
        // Only the finished code ends polling, so 100602 keeps the interval running.
        return it.code == 10000
    }
}
