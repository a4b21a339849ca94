/*
 * Turns the task-ID response of the photo colouring request into a polling stream. It keeps the
 * response and a tagged task ID in shared Ref holders, and registers the tag with
 * ImageEffectModule. It then reports progress 20. Finally it polls the result endpoint every 2500
 * ms until the result code marks the task done.
 */
package com.module.imageeffect

import android.util.Log
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

/**
 * 黑白照片上色调用结果回调(任务ID回调, 开始轮询处理结果)
 */
@Suppress("NAME_SHADOWING")
class PhotoColoringAsyncResult4(
  private val imageResult: Ref.ObjectRef<TaskIdResult>,
  private val tagTaskID: Ref.ObjectRef<String>,
  private val callback: RequestCallback,
  private val progress: Ref.IntRef
): (TaskIdResult) -> ObservableSource<out ResultDataOss> {

  override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
    imageResult.element = it
    imageResult.element?.let {
      // The tag is the server task ID with a fixed suffix added. Later callbacks pass this tag to
      // getReqTaskIdState.
      tagTaskID.element = it.task_id + "agepic"
      ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
      callback.onGetTaskIDSuccess(tagTaskID.element!!)
    }
    progress.element = 20
    callback.onProgress(progress.element!!)
    Log.e("zsp","imageResult: ${imageResult.element!!.code}")
    // Code 100500 stops the request before any polling starts, and the exception goes to the
    // stream's error handler.
    if (imageResult.element!!.code == 100500) throw Exception("服务器处理异常")

    return Observable.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap { _ ->
      ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }.takeUntil {
      //请求成功则结束轮询，否则继续轮询，直到接口返回异常
      if (ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
        // Code 10000 ends polling and 100602 keeps it going. Any other code fails the stream.
        // While getReqTaskIdState is false for the tag, polling goes on whatever the code.
        if (it.code == 10000 || it.code == 100602) {
          it.code == 10000
        } else {
          Log.d("wz","轮询是否成功：${it.code}")
          throw Exception((ImageEffectModule.getTaskIdResultException(it.message, "黑白照片上色处理失败")))
        }
      } else {
        false
      }
    }
  }
}
