/*
 * Validates an upload result and fills imageUrl for the request handler. On success it appends the
 * image and its URL to a persisted list and sets progress to 8.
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

/**
 * 上传文件
 *
 */
class AiPaintingForParmUploadHandler(
    private val imageUrl : Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is stored before the checks, so it is set even when the upload failed.
        imageUrl.element = info.url
        when {
            // Each failure is reported to the callback and then thrown, so nothing below runs. An
            // ERROR state is checked before a bad code.
            info.state == ProcessState.ERROR -> {
                callback.onTaskProcessFailure(info.message)
                throw Exception("上传失败：${info.url}")
            }
            info.code != 10000 -> {
                callback.onTaskProcessFailure(info.message)
                throw Exception("上传失败：${info.message}")
            }
        }
        // bitmap must be set by now.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!, imageUrl.element)
        bitmapSh.element?.add(picUp.element!!)
        // Writes the whole list, now including this entry, under TEXT_TO_BITMAP_LIST, so the
        // context must be non-null here. If bitmapSh is null, nothing is appended and the null
        // list is passed on.
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element
        )
        progress.element = 8
        callback.onProgress(8)
    }

}
