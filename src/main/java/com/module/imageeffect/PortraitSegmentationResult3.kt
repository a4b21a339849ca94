/*
 * Handles each polled segmentation result. When video_url is present, it reports 100, then success
 * or failure according to checkResultUrl; otherwise it raises progress. No task state is checked
 * here.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 人像分割调用结果回调
 */
@Suppress("NAME_SHADOWING")
class PortraitSegmentationResult3(
  private val callback: RequestCallback,
  private val progress: Ref.IntRef
): (ResultDataOss?) -> Unit {

  override fun invoke(it: ResultDataOss?) {
    if (it?.video_url != null) {
      callback.onProgress(100)
      if (ImageEffectModule.checkResultUrl(it.video_url!!)) {
        callback.onTaskProcessSucceed(it.video_url!!)
      } else {
        callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
      }
    } else {
      // Each empty poll adds 5 until progress reaches 90. For example, from 35 progress reaches 90
      // after 11 polls.
      if (progress.element!! < 90) {
        progress.element = progress.element!! + 5
        callback.onProgress(progress.element!!)
      }
    }
  }
}
