/*
 * Holds a task id, which stays empty unless the parsed data supplies one.
 */
package com.selledex.hypereraser.network.entity

data class ImageDataResult(
    var taskId: String = ""
)
