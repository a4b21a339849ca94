/*
 * Handles the result of the second image upload: the returned URL goes into the tplUrl Ref, and
 * the bitmap bytes plus that URL are appended to the shared list as a PicUploadEntity. Progress
 * becomes 60, and an ERROR state or a code other than 10000 throws.
 */
package com.module.imageeffect

import android.graphics.Bitmap

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ImageEffectModuleFaceReplacementResult2(
    val tplUrl: Ref.ObjectRef<String>,
    val picUp: Ref.ObjectRef<PicUploadEntity?>,
    val bitmap: Bitmap,
    val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    val progress: Ref.IntRef,
    val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(res: UploadFileProgressInfo) {
        tplUrl.element = res.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, tplUrl.element)
        bitmapSh.element?.add(picUp.element!!)
        // 60 follows the 30 set after the first upload, so the shared progress keeps rising.
        progress.element = 60
        callback.onProgress(progress.element)
        when {
            res.state == ProcessState.ERROR ->
                throw Exception("上传失败：${res.url}")
            res.code != 10000 ->
                throw Exception("上传失败：${res.message}")
        }
    }
}
