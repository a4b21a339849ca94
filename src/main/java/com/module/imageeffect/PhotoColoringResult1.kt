/*
 * Handles a one-shot coloring response. An image string is reported as progress 100 and then a
 * Base64 success; otherwise the message is mapped and reported as a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import io.reactivex.functions.Consumer

// success
internal class PhotoColoringResult1(private val callback: RequestCallback) : Consumer<ResultDataWithPictureEffects2> {
    override fun accept(effects: ResultDataWithPictureEffects2?) {
        if (effects?.image != null) {
            callback.onProgress(100)
            callback.onTaskProcessSucceedBase64(effects.image!!)
        } else {
            // If the response or both its image and message are null, no callback is made.
            effects?.message?.let {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
