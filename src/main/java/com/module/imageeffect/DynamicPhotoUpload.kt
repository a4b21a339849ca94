/*
 * Handles a finished upload. It records the uploaded URL, and an error state or a code other than
 * 10000 makes it throw. Otherwise it pairs the bitmap bytes with the URL, appends them to the
 * shared list, persists that list under TEXT_TO_BITMAP_LIST and reports 10% progress.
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

internal class DynamicPhotoUpload(private val faceImageUrl: Ref.ObjectRef<String?>,
                                  private val picUp: Ref.ObjectRef<PicUploadEntity?>,
                                  private val bitmap: Ref.ObjectRef<Bitmap?>,
                                  private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
                                  private val progress: Ref.IntRef,
                                  private val callback: RequestCallback) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(value: UploadFileProgressInfo) {
        // The URL is stored before the checks, so the reference changes even when the upload then
        // fails.
        faceImageUrl.element = value.url
        when {
            value.state == ProcessState.ERROR -> {
                throw Exception("上传失败")
            }
            value.code != 10000 -> {
                throw Exception("上传失败：${value.message}")
            }
        }
        // The bitmap and its byte conversion must both be non-null here, or !! throws and the
        // stream errors.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!,
                faceImageUrl.element)
        // If the list reference is null, nothing is appended, yet putList still receives that
        // null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
                ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST,
                bitmapSh.element
        )
        progress.element = 10
        callback.onProgress(10)
    }
}
