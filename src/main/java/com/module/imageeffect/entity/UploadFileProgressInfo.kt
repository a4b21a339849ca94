package com.module.imageeffect.entity

/**
 * One report of a chunked upload, as UploadFileRepository emits it.
 */
data class UploadFileProgressInfo(
    val progress: Int = 0,
    val index: Int = 0,
    val code: Int = 0,
    val message: String = "",
    val state: ProcessState = ProcessState.IDLE,
    val url: String = ""
)
