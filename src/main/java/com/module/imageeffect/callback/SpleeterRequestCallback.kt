/*
 * Receives a task's progress, its video url with an optional cover url, or a failure.
 */
package com.module.imageeffect.callback

interface SpleeterRequestCallback {
    fun onProgress(progress: Int)

    fun onTaskProcessSucceed(videoUrl: String, coverUrl: String?)

    fun onTaskProcessFailure(msg: String)
}
