/*
 * Handles an upload result for the hair flow and throws for a failed or non-10000 upload. A
 * successful upload stores its URL in the shared holder that HairSubmitTask reads. It also caches
 * the bitmap bytes with that URL in a persisted list and reports progress 30.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class HairUploadProgress(
    val imageUriList: Ref.ObjectRef<String?>, val picUp: Ref.ObjectRef<PicUploadEntity?>,
    val mBitmap: Bitmap, val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    val progress: Ref.IntRef, val callback: RequestCallback
) : Lambda<Unit>(1), Function1<UploadFileProgressInfo?, Unit> {
    /**
     * A null info throws NullPointerException. The state and code checks run before the entry is
     * saved and progress sent.
     */
    override fun invoke(info: UploadFileProgressInfo?) {
        // The URL is set before the checks, so a failed upload still leaves its URL in the holder.
        imageUriList.element = info!!.url
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(mBitmap)!!, imageUriList.element)
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element
        )

        // This flow reports 30 after upload, while the cartoon-face flow reports 35.
        progress.element = 30
        callback.onProgress(progress.element)
    }
}
