/*
 * Handles an upload result for the cartoon-face flow and throws when the upload failed. On success
 * it caches the image bytes with their URL in a shared list, persists that list and sets progress
 * to 35. Ref holders share the URL, the entry, the list and the progress value with the other
 * stages.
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

internal class CartoonFaceUploadProgress(
    val faceImageUrl: Ref.ObjectRef<String>,
    val picUp: Ref.ObjectRef<PicUploadEntity?>,
    val bitmap: Bitmap,
    val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    val progress: Ref.IntRef,
    val callback: RequestCallback
) : Lambda<Unit>(1), Function1<UploadFileProgressInfo?, Unit> {
    /**
     * A null info throws NullPointerException. The state and code checks run before the entry is
     * saved and progress reported.
     */
    override fun invoke(info: UploadFileProgressInfo?) {
        // The URL is written before the checks, so the holder is updated even when the upload then
        // fails.
        this.faceImageUrl.element = info!!.url
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
        this.picUp.element = PicUploadEntity(BitmapUtil.getBytes(this.bitmap)!!, this.faceImageUrl.element)
        // If the list holder is null, nothing is appended, but putList is still called with null.
        this.bitmapSh.element?.add(this.picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, this.bitmapSh.element)
        this.progress.element = 35
        this.callback.onProgress(this.progress.element)
    }
}
