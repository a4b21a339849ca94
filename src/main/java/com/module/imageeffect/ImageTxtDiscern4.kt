/*
 * Handles an image upload for text recognition. On success, it adds the url to imageUriList for
 * the recognition request. It also stores the bitmap's bytes with that url in a shared list,
 * persists that list under TEXT_TO_BITMAP_LIST, and reports progress of 35. An ERROR state or any
 * code other than 10000 fails the stream.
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

class ImageTxtDiscern4(
    val imageUrl: Ref.ObjectRef<String>,
    val imageUriList: ArrayList<String>,
    val picUp: Ref.ObjectRef<PicUploadEntity>,
    val bitmap: Bitmap,
    val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    val progress: Ref.IntRef,
    val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    /**
     * The state and code checks run before the url is listed and persisted, so a failed upload
     * leaves no url in imageUriList.
     */
    override fun invoke(it: UploadFileProgressInfo) {
        // Assigned before the checks, so imageUrl holds the url even when the upload then fails.
        imageUrl.element = it.url
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
        imageUriList.add(it.url)

        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!,imageUrl.element)
        // Nothing is appended when bitmapSh holds no list, but putList still runs with that value.
        bitmapSh.element?.let { it1 -> it1.add(picUp.element!!) }
        // The whole list is written again on each successful upload.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST,bitmapSh.element)

        progress.element = 35
        callback.onProgress(progress.element)

    }
}
