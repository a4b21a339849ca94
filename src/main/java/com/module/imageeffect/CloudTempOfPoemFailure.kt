/*
 * Reports any error from the poem cloud-template load as the fixed message "fail", ignoring the
 * throwable.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCloudCallback

internal class CloudTempOfPoemFailure(
    private val callback: RequestCloudCallback,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.onLoadFailure("fail")
    }
}
