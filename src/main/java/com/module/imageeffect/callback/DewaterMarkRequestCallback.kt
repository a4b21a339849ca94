/*
 * Receives a task's progress, its result url or failure, and the outcome of uploading the original
 * and the mask picture.
 */
package com.module.imageeffect.callback

interface DewaterMarkRequestCallback {
    fun onProgress(progress: Int)

    fun onDewaterMarkSucceed(url: String)

    fun onDewaterMarkFailure(code: Int, msg: String)

    fun onUpLoadedOriginImg(url: String)

    fun onUpLoadedMaskImg(url: String)

    fun onUpLoadFileFailure(isOrigin: Boolean, code: Int, msg: String)
}
