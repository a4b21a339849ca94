/*
 * Stop rule for signature-result polling, used with takeUntil: true ends polling on a finished
 * code, false continues, and any other code throws so the stream fails.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object ArtSignatureResultDone : Function1<ResultDataOss, Boolean> {

    // 100602 keeps polling, 10000 finishes it; any other code fails.
    override operator fun invoke(result: ResultDataOss): Boolean {
        if (result.code != 100602 && result.code != 10000) {
            throw Exception(ImageEffectModule.getTaskIdResultException(result.message, "签名失败"))
        } else if (result.code == 10000) {
            return true
        }
        return false
    }
}
