/*
 * Handles a finished upload of the source bitmap in the gender-change video flow. It rejects a
 * failed upload by throwing. On success it caches the bitmap bytes with the uploaded URL, saves
 * the cache and reports 30% progress, and shares the URL with later steps through the imageUri
 * ref.
 */
package com.module.imageeffect

import android.graphics.Bitmap

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ImageEffectModuleGenderChanging2Video5(
    private val imageUri: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Lambda<Unit>(1), Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(info: UploadFileProgressInfo) {
        // This is set before the checks, so imageUri holds info.url even when the upload is then
        // rejected.
        imageUri.element = info.url
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUri.element)
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        progress.element = 30
        callback.onProgress(30)

    }
}
