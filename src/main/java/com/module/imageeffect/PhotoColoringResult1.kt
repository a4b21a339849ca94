package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import functions.t0u6ecu6b2u6b2C_2

// success
internal class PhotoColoringResult1(private val callback: RequestCallback) : t0u6ecu6b2u6b2C_2<ResultDataWithPictureEffects2> {
    /**
     * A non-null image succeeds as base64. Null effects, or no image and no message, give no
     * callback at all.
     */
    override fun accept(effects: ResultDataWithPictureEffects2?) {
        if (effects?.image != null) {
            callback.onProgress(100)
            callback.onTaskProcessSucceedBase64(effects.image!!)
        } else {
            effects?.message?.let {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
