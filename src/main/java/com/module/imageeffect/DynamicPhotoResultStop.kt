/*
 * Ends polling on code 10000, and takeUntil still emits that final result. Code 100602 keeps
 * polling. Any other code throws, erroring the stream with the server message.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object DynamicPhotoResultStop : (ResultDataOss) -> Boolean {
    override fun invoke(resultDataOss: ResultDataOss): Boolean {
        if (resultDataOss.code != 10000 && resultDataOss.code != 100602) {
            throw  Exception(
                ImageEffectModule.getTaskIdResultException(
                    resultDataOss.message,
                    "生成失败"
                )
            )
        }
        return resultDataOss.code == 10000
    }
}
