/*
 * Receives an upload's size and percent progress, its url, or a failure.
 */
package com.module.imageeffect.callback

interface FileUploadCallback {
    fun onProgress(size: Long, percent: Double)

    fun onFinish(url: String)

    fun onFailure(code: Int, msg: String)
}
