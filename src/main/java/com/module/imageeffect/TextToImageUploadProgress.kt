/*
 * Handles an image upload result for text-to-image. A failed result is reported to the callback
 * and then thrown, which ends the stream. A successful one pairs the bitmap bytes with the
 * uploaded URL and appends the pair to a shared list. It then saves that list through
 * EffectSpUtils under TEXT_TO_BITMAP_LIST and reports progress 8.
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

class TextToImageUploadProgress(private val imageUrl: Ref.ObjectRef<String>,
                                private val picUp: Ref.ObjectRef<PicUploadEntity>,
                                private val bitmap: Bitmap,
                                private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
                                private val progress: Ref.IntRef,
                                private val callback: RequestCallback) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is stored before the checks, so the reference holds it even for a failed upload.
        imageUrl.element = info.url
        // Both failure branches first send the message to the callback and then throw, so the
        // steps below run only for an upload with code 10000.
        if (info.state == ProcessState.ERROR) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：${info.url}")
        } else if (info.code != 10000) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：${info.message}")
        }
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUrl.element)
        // When the shared list is null, the new entry is not added, but the null list is still
        // handed to putList.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        // The counter is set and reported together, so the stored value and the shown value agree.
        progress.element = 8
        callback.onProgress(8)
    }
}
