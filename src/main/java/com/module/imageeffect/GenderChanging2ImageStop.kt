/*
 * Decides when polling ends and turns bad states into stream errors.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class GenderChanging2ImageStop(private val tagTaskID: Ref.ObjectRef<String>) : Function1<ResultDataOss, Boolean> {

    override fun invoke(it: ResultDataOss): Boolean {
        // Code 10000 ends polling and 100602 keeps it going; any other code throws with the server
        // message or the fallback text.
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(
                    ImageEffectModule.getTaskIdResultException(
                            it.message,
                            "生成失败"
                    )
            )
        }
        // A tag no longer marked active cancels the stream with an error.
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it.code == 10000
    }
}
