/*
 * Handles the upload event for the source image. A failed state or a code other than 10000 reports
 * failure and throws. On success it appends the URL to the pics list that
 * ContorlNetOrigUploadMapper sends. It also stores the bitmap bytes with that URL in the bitmapSh
 * list, which EffectSpUtils persists, and sets progress to 8.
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

internal class ContorlNetOrigUploadConsumer(
    private val imageUrl: Ref.ObjectRef<String>,
    private val pics: Ref.ObjectRef<ArrayList<String>>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL is recorded before the checks, so imageUrl holds it even when the upload failed.
        imageUrl.element = it.url
        if (it.state == ProcessState.ERROR) {
            callback.onTaskProcessFailure(it.message)
            // The callback runs before the throw, so the failure is reported even though the
            // exception then stops this path.
            throw Exception("上传失败：${it.url}")
        }

        if (it.code != 10000) {
            callback.onTaskProcessFailure(it.message)
            throw Exception("上传失败：${it.message}")
        }
        pics.element.add(imageUrl.element)
        // bitmap.element must be set and getBytes must return non-null, or this throws
        // NullPointerException.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!, imageUrl.element)
        bitmapSh.element?.add(picUp.element!!)
        // Writes the whole list under TEXT_TO_BITMAP_LIST.
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
        // Progress is set, not added, so it is 8 after each successful upload.
        progress.element = 8
        callback.onProgress(progress.element)
    }
}
