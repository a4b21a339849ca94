package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

class FrameInsertionError(private val inNum: Ref.IntRef) : ((Throwable?) -> Unit) {
    /**
     * Failed uploads still count toward inNum, which FrameInsertionCountCheck compares with the
     * file total.
     */
    override fun invoke(e: Throwable?) {
        inNum.element++
    }
}

/**
 * The frame-insertion chain's final error handler; named apart from the upload counter above.
 */
class FrameInsertionFailure(private val callback: RequestCallback) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // A throwable without a message triggers no failure callback.
        e?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
