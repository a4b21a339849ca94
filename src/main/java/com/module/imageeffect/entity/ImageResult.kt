package com.module.imageeffect.entity

/**
 * Reply of receiveCmd: the id of the task it queued.
 */
data class ImageResult(val code: Int = 0, val message: String = "", val data: Data = Data()) {
    data class Data(val taskId: String = "")
}
