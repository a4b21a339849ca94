package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import functions.t0u6ecu6b2u6b2C_2

internal class PhotoColoringResult2(private val callback: RequestCallback): t0u6ecu6b2u6b2C_2<Throwable> {
    // fail
    override fun accept(e: Throwable?) {
        // A throwable with a null message gives no failure callback.
        e?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
