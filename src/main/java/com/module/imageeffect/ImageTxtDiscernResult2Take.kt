/*
 * Stops polling at status 2. It fails the stream when the status or the code is -1, and other
 * values keep polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

object ImageTxtDiscernResult2Take : (ResultDataEntity) -> Boolean {
    override fun invoke(it: ResultDataEntity): Boolean {
        if (it.data.status == -1 || it.code == -1) {
            throw Exception("图文识别处理失败")
        }
        return it.data.status == 2
    }
}
