/*
 * Checks the result of the old-photo image upload and records it on success. The URL goes into the
 * shared reference that OldPicPaintRequest reads. The bitmap bytes and the URL are added to the
 * shared upload history, that list is saved to preferences, and progress is set to 35.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import kotlin.jvm.internal.Ref

internal class OldPicPaintUploadCallback(private val faceImageUrl: Ref.ObjectRef<String>,
                                         private val picUp: Ref.ObjectRef<PicUploadEntity>,
                                         private val bitmap: Bitmap,
                                         private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
                                         private val progress: Ref.IntRef,
                                         private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

	override fun invoke(it2: UploadFileProgressInfo) {
        // The URL is stored before the checks, so it is set even when the upload fails.
        faceImageUrl.element = it2.url
        if (it2.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else {
            if (it2.code != 10000) {
                throw Exception("上传失败：" + it2.message)
            }
        }
        // 保存上传图片、链接地址
        picUp.element = PicUploadEntity(
            BitmapUtil.getBytes(bitmap)!!,
            faceImageUrl.element
        )
        // When the history list is null nothing is added, and putList still receives the null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)

        progress.element = 35
        callback.onProgress(progress.element)

    }
}
