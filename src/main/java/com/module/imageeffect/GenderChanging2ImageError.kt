/*
 * Reports a polling error only while its task is still current.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

class GenderChanging2ImageError(private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback)
    : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // 判断是属于当前的任务。如果不属于当前任务就不回调
        e?.message?.let {
            // An empty tag is always reported; otherwise getReqTaskIdState for the tag decides
            // whether the callback runs.
            if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
