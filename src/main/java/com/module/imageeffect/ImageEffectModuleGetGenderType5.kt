/*
 * Handles a finished upload in the gender-detection flow. A failed state or a code other than
 * 10000 aborts by throwing. Otherwise the URL is appended to imageUriList, the bitmap bytes are
 * cached with that URL and saved, and 30% progress is reported.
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

class ImageEffectModuleGetGenderType5(
    private val imageUriList: ArrayList<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Lambda<Unit>(1), Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(info: UploadFileProgressInfo) {
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
        // The URL is added only after both checks pass, so a rejected upload leaves the list
        // unchanged.
        imageUriList.add(info.url)
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, info.url)
        bitmapSh.element?.add(picUp.element!!)
        // The whole cached list is written again under TEXT_TO_BITMAP_LIST; when bitmapSh holds
        // null, nothing is appended and null is passed on.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        progress.element = 30
        callback.onProgress(30)
    }
}
