/*
 * Handles the face image upload in the roop flow. It stores the returned URL and throws on an
 * error state or a code other than 10000. After that, it caches the bitmap bytes with the URL in
 * the saved list and reports progress 20.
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

internal class ReplaceFaceOfRoop5(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(result: UploadFileProgressInfo) {
        // The URL is stored before the checks, so the ref holds it even when the upload failed.
        faceImageUrl.element = result.url
        if (result.state == ProcessState.ERROR) throw Exception("上传失败")
        if (result.code != 10000) throw Exception("上传失败：${result.message}")
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element)
        // When the list ref is null nothing is added, but putList is still called with that null
        // list.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        progress.element = 20
        callback.onProgress(progress.element)
    }
}
