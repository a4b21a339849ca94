/*
 * Handles each polled colouring result, but only while getReqTaskIdState is true for the shared
 * tag. A result with a video_url sets progress to 100 and reports success or failure according to
 * checkResultUrl.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 黑白照片上色调用结果回调(请求图片处理状态回调)
 */
@Suppress("NAME_SHADOWING")
class PhotoColoringAsyncResult5(
  private val tagTaskID: Ref.ObjectRef<String>,
  private val callback: RequestCallback,
  private val progress: Ref.IntRef
): (ResultDataOss?) -> Unit {

  override fun invoke(it: ResultDataOss?) {
    if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
      if (it?.video_url != null) {
        callback.onProgress(100)
        if (ImageEffectModule.checkResultUrl(it.video_url!!)) {
          callback.onTaskProcessSucceed(it.video_url!!)
        } else {
          callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
        }
      } else {
        // Each empty poll adds 5 until progress reaches 90. For example, 20 from the task-ID step
        // reaches 90 after 14 empty polls.
        if (progress.element!! < 90) {
          progress.element = progress.element!! + 5
          callback.onProgress(progress.element!!)
        }
      }
    }
  }
}
