/*
 * Receives a loaded CloudInfo, or a failure message when loading fails.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.bean.CloudInfo

interface RequestCloudCallback {
    fun onLoadSucceed(info: CloudInfo)

    fun onLoadFailure(msg: String)
}
