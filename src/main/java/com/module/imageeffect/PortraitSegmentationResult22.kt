/*
 * Decides when segmentation polling stops: true on code 10000, false on 100602 to keep polling,
 * and an exception for any other code.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

/**
 * 人像分割调用结果回调
 */
@Suppress("NAME_SHADOWING")
object PortraitSegmentationResult22: (ResultDataOss) -> Boolean {

  override fun invoke(it: ResultDataOss): Boolean {
    if (it.code == 10000 || it.code == 100602) {
      return it.code == 10000
    } else {
      throw Exception((ImageEffectModule.getTaskIdResultException(it.message, "人像分割处理失败")))
    }
  }
}
