/*
 * Judges each polled video-task result for takeUntil in Text2VideoResult3: true stops polling,
 * false keeps it going.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

internal object Text2VideoIsDone : (ResultDataEntity) -> Boolean {
    override fun invoke(result: ResultDataEntity): Boolean {
        // Status -1 throws, which errors the stream instead of ending it.
        if (result.data.status == -1) {
            throw Exception("合成失败")
        }
        return result.data.status == 2
    }
}
