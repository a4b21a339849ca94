/*
 * Handles the upload result of the portrait segmentation source bitmap. It stores the uploaded
 * URL, and throws on failure. It then appends the bitmap bytes and URL to the shared list, saves
 * that list under TEXT_TO_BITMAP_LIST, and reports progress 35.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * 人像分割调用结果回调(图片上传回调)
 */
@Suppress("NAME_SHADOWING")
class PortraitSegmentation6(
  private val imageUrl: Ref.ObjectRef<String>,
  private val picUp: Ref.ObjectRef<PicUploadEntity?>,
  private val bitmap: Bitmap,
  private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
  private val progress: Ref.IntRef,
  private val callback: RequestCallback
): (UploadFileProgressInfo) -> Unit {

  override fun invoke(it: UploadFileProgressInfo) {
    imageUrl.element = it.url
    when {
      // An ERROR state, or any code other than 10000, throws and skips saving and progress. The
      // URL is already written to imageUrl by then.
      it.state === ProcessState.ERROR -> throw Exception("上传失败")
      it.code != 10000 -> {
        throw Exception("上传失败：" + it.message)
      }
    }
    // getBytes is asserted non-null, so a null result throws here.
    picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUrl.element)
    // When the shared list is null nothing is added, but putList is still called with null.
    bitmapSh.element?.let { bitmapSh.element!!.add(picUp.element!!) }
    EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    progress.element = 35
    callback.onProgress(progress.element!!)
  }
}
