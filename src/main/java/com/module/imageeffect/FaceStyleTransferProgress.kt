/*
 * Handles the upload result for the face-style image. It records the uploaded url, and fails on an
 * error state or on any code other than 10000. It then saves the bitmap bytes with that url into a
 * list that is stored in preferences, and reports 30 percent progress.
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

//人脸风格化：进度 上传图形
class FaceStyleTransferProgress constructor(
        private val imageUrl: Ref.ObjectRef<String>,
        private val picUp: Ref.ObjectRef<PicUploadEntity?>,
        private val bitmap: Bitmap,
        private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
        private val progress: Ref.IntRef,
        private val callback: RequestCallback
) : ((UploadFileProgressInfo) -> Unit) {
    override fun invoke(ossUpRes: UploadFileProgressInfo) {
        // The url is stored before the checks, so a failed upload still leaves it in the shared
        // reference.
        imageUrl.element = ossUpRes.url
        if (ossUpRes.state == ProcessState.ERROR) throw Exception("上传失败")
        if (ossUpRes.code != 10000) throw Exception("上传失败：${ossUpRes.message}")
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUrl.element)
        bitmapSh.element?.add(picUp.element!!)
        // The whole list is written again under TEXT_TO_BITMAP_LIST each time, including earlier
        // entries.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        progress.element = 30
        callback.onProgress(progress.element)
    }
}
