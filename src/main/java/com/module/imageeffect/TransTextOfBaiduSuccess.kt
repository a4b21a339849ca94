/*
 * Success handler that reports the first translated text in a BaiduTextInfo to the callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.bean.BaiduTextInfo

class TransTextOfBaiduSuccess(private val callback: RequestCallback) :
    Function1<BaiduTextInfo?, Unit> {

    override fun invoke(p1: BaiduTextInfo?) {
        // Only the first entry's dst is used; a null info, list or dst sends no callback at all.
        if (p1?.trans_result != null) {
            p1.trans_result[0].dst?.let { callback.onTaskProcessSucceed(it) }
        }
    }
}
