/*
 * Used as an error handler for the image polling chain, this reports the throwable's message as a
 * task failure; a throwable with no message is dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

class AgeChanging2ImageError(private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            // An empty tag means the failure came before a task id was issued, so it is always
            // reported; once a tag exists, it is reported only while getReqTaskIdState is true.
            if (tagTaskID.element!!.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element!!))
                callback.onTaskProcessFailure(it)
        }
    }
}
