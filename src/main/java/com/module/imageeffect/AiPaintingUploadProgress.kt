/*
 * Handles an upload report for the AI painting flow. It records the reported URL, then fails the
 * task and throws if the upload errored or returned a code other than 10000. Otherwise it saves
 * the picture's bytes with its URL into a shared list, persists that list to preferences and
 * reports progress 8.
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

class AiPaintingUploadProgress(
    private val imageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is stored before the checks, so even a failing report overwrites imageUrl.
        imageUrl.element = info.url
        when (info.state) {
            ProcessState.ERROR -> {
                callback.onTaskProcessFailure(info.message)
                // The throw stops this call before anything is saved; the callback has already
                // been told of the failure.
                throw Exception("上传失败：" + info.url)
            }
            else -> when (info.code) {
                // Only code 10000 counts as a finished upload.
                10000 -> {}
                else -> {
                    callback.onTaskProcessFailure(info.message)
                    throw Exception("上传失败：" + info.message)
                }
            }
        }
        bitmap.element!!.apply {
            // The !! operators throw if the bitmap ref is unset or getBytes returns null.
            picUp.element = PicUploadEntity(BitmapUtil.getBytes(this)!!, imageUrl.element)

            // Keep the uploaded picture in the locally stored list
            bitmapSh.element?.add(picUp.element!!)
            EffectSpUtils.putList(
                ImageEffectModule.context!!,
                ImageEffectModule.TEXT_TO_BITMAP_LIST,
                bitmapSh.element
            )

            // Progress is set to a fixed 8, not added to its earlier value.
            progress.element = 8
            callback.onProgress(progress.element)
        }
    }
}
