/*
 * Forwards a loaded poem cloud-template CloudInfo unchanged to the callback's success handler.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.bean.CloudInfo

internal class CloudTempOfPoemSuccess(
    private val callback: RequestCloudCallback,
) : (CloudInfo) -> Unit {
    override fun invoke(it: CloudInfo) {
        callback.onLoadSucceed(it)
    }
}
