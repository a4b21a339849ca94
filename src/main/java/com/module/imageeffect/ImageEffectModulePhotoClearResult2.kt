/*
 * RxJava error consumer that reports a throwable's message through callbackExceptionDo as a
 * failure; throwables without a message produce no callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import io.reactivex.functions.Consumer

internal class ImageEffectModulePhotoClearResult2(
    private val callback: RequestCallback
)  : Consumer<Throwable?>{
    override fun accept(it: Throwable?) {
        it?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }

}
