/*
 * Maps a finished upload to the portrait matting request, and the result is a stream of task-ID
 * responses.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

/**
 * 人像分割调用结果回调(上传文件回调)
 */
@Suppress("NAME_SHADOWING")
class PortraitSegmentationResult1(
  private val imageUrl: Ref.ObjectRef<String>
): (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {

  override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
    // The upload info argument is ignored. The URL is read from the shared imageUrl holder, which
    // the upload handler fills.
    return ImageEffectModule.imageEffectRepository.portaitMatting(imageUrl.element)
  }
}
