/*
 * Error handler that reports a throwable's message, via callbackExceptionDo, as a failure without
 * any task-state check; message-less throwables are dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageEffectModuleOverexposureRepairResult2(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        it?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
