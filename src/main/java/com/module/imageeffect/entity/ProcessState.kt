/*
 * The states of an upload, which UploadFileProgressInfo carries with each report it emits.
 */
package com.module.imageeffect.entity

enum class ProcessState {
    IDLE, UPLOADING, UPLOAD_COMPLETE, ERROR
}
