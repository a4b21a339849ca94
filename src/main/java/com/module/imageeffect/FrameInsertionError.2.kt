package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class FrameInsertionError(private val callback: RequestCallback) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // A throwable without a message triggers no failure callback.
        e?.message?.let { callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
