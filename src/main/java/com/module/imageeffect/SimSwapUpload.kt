/*
 * Handles the result of uploading the face bitmap for a face merge. It records the returned URL,
 * throws on an ERROR state or on a code other than 10000, and appends the bitmap bytes with that
 * URL to a shared list that is then persisted. Progress is reported as 20.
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

class SimSwapUpload(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>, private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Lambda<Unit>(1), (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL is stored before the checks, so faceImageUrl changes even when the upload then
        // fails.
        faceImageUrl.element = it.url
        when {
            it.state == ProcessState.ERROR -> throw Exception("上传失败")
            it.code != 10000 -> throw Exception("上传失败：${it.message}")
            else -> {}
        }
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element)
        // If the shared list is null nothing is added, but putList still runs;
        // ImageEffectModule.context must be non-null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
        // 20 here, compared with 35 in ResolutionChangeUpload.
        progress.element = 20
        callback.onProgress(progress.element)
    }
}
