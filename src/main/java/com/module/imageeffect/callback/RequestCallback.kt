package com.module.imageeffect.callback

/**
 * Reports of an effect task: progress 0..100, the result (a url, or base64 for the synchronous
 * picture effects), or a failure message. onGetTaskIDSuccess hands over the tag to cancel with.
 */
interface RequestCallback {
    fun onProgress(progress: Int)

    fun onTaskProcessSucceed(url: String)

    fun onTaskProcessSucceedBase64(base64: String) {}

    fun onTaskProcessFailure(msg: String)

    fun onGetTaskIDSuccess(taskId: String) {}
}
