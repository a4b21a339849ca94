package com.module.imageeffect.entity

/**
 * Reply to one chunk upload: code 10000 is success, done is 1 once the last chunk is in.
 */
data class FileUploadResp(
    val code: Int = 0,
    val message: String = "",
    val url: String = "",
    val done: Int = 0
) {
    val isSuccess: Boolean
        get() = code == 10000
}
