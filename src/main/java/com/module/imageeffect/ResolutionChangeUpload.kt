/*
 * Handles the result of uploading the source bitmap for a resolution change. It records the
 * returned URL and throws on a failed upload, which errors the stream. It then appends the bitmap
 * bytes and URL to a shared list, persists that list, and reports progress 35.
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
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ResolutionChangeUpload(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val mBitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>, private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Lambda<Unit>(1), (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL is stored before the checks, so after a failed upload faceImageUrl still holds
        // whatever url that upload returned.
        faceImageUrl.element = it.url
        when {
            it.state == ProcessState.ERROR -> throw Exception("上传失败")
            it.code != 10000 -> throw Exception("上传失败：${it.message}")
            else -> {}
        }
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(mBitmap)!!, faceImageUrl.element)
        // If the shared list is null nothing is appended, but putList is still called with it;
        // ImageEffectModule.context must be set or the !! throws.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
        // 35 is the starting value that ResolutionChangeSuccess later raises in steps of 5.
        progress.element = 35
        callback.onProgress(progress.element)
    }
}
