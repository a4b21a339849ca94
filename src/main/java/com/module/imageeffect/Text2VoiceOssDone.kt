/*
 * Decides for each polled voice result whether polling stops: code 10000 stops it, 100602
 * continues, and any other code throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object Text2VoiceOssDone : (ResultDataOss) -> Boolean {
    override fun invoke(result: ResultDataOss): Boolean {
        // 100602 means the task is still in progress
        if (result.code != 10000 && result.code != 100602) {
            // Throwing errors the polling stream instead of completing it.
            throw Exception(ImageEffectModule.getTaskIdResultException(result.message, "生成失败"))
        }
        return result.code == 10000
    }
}
