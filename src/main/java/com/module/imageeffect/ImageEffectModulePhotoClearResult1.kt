/*
 * RxJava consumer for one effect result: an image reports progress 100 and Base64 success;
 * otherwise a result message is reported as failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import io.reactivex.functions.Consumer

internal class ImageEffectModulePhotoClearResult1(
    private val callback: RequestCallback
) : Consumer<ResultDataWithPictureEffects2?> {
    override fun accept(it: ResultDataWithPictureEffects2?) {
        val data = it?.image
        // Unlike the overexposure handler, this passes even an empty image string as success.
        if(data!=null){
            callback.onProgress(100)
            callback.onTaskProcessSucceedBase64(data)
        }else if(it!=null){
            val exc = it.message
            if(exc!=null){
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(exc))
            }
        }
    }
}
