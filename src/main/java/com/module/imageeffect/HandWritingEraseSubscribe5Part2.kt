/*
 * Stop predicate for erase polling: status 2 ends the poll, -1 fails it with an exception, and any
 * other status keeps polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

internal class HandWritingEraseSubscribe5Part2(
                                                                val frameImageUrl: ArrayList<String>
            ) : Function1<ResultDataEntity, Boolean> {
    override fun invoke(resultDataEntity: ResultDataEntity): Boolean {
        if (resultDataEntity.data.status == -1) {
            // On failure, any empty frame URL produces the image-too-large message instead of the
            // generic erase-failed one.
            for (t in frameImageUrl) {
                if (t.isEmpty()) {
                    throw Exception("选择图片过大，请尽量保持在4M以内")
                }
            }
            throw Exception("擦除失败")
        } else if (resultDataEntity.data.status == 2) {
            return true
        }
        return false
    }

}
