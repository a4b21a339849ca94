/*
 * Handles the result of one image upload: it stores the returned URL in a shared Ref, pairs that
 * URL with the bitmap's bytes as a PicUploadEntity, appends the entity to the shared list, reports
 * progress 30, and throws when the state is ERROR or the code is not 10000.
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

class ImageEffectModuleFaceReplacement7(
    val faceImageUrl: Ref.ObjectRef<String>,
    val picUp: Ref.ObjectRef<PicUploadEntity?>,
    val bitmap: Bitmap,
    val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    val progress: Ref.IntRef,
    val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(res: UploadFileProgressInfo) {
        faceImageUrl.element = res.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element)
        // The safe call skips the append when the list Ref holds null.
        bitmapSh.element?.add(picUp.element!!)
        progress.element = 30
        callback.onProgress(progress.element)
        when {
            res.state == ProcessState.ERROR ->
                throw Exception("上传失败：${res.url}")
            res.code != 10000 ->
                throw Exception("上传失败：${res.message}")
        }
    }
}
