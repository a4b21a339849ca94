/*
 * Decides when polling stops: code 10000 ends it, code 100602 keeps it going, and any other code
 * throws an exception built from the message.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

/**
 * 图片风格转换 -- 提交任务 -- 轮询任务状态 -- isDone
 */
open class PorTraitStlTraIsDone : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        // For example, 100602 returns false, 10000 returns true, and 500 throws.
        if (it.code != 100602 && it.code != 10000) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        //状态为 完成 的时候才结束轮询
        return it.code == 10000
    }
}
