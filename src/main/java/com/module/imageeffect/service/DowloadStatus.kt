/*
 * Models download progress, failure with its Throwable, or success with the resulting Uri as
 * exclusive states.
 */
package com.module.imageeffect.service

import android.net.Uri

sealed class DowloadStatus {
    class DowloadProcess(
        var currentLength: Long,
        var length: Long,
        var process: Float
    ) : DowloadStatus()

    class DowloadError(var t: Throwable) : DowloadStatus()

    class DowloadSuccess(var uri: Uri) : DowloadStatus()

}
