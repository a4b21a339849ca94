/*
 * Handles a finished face-image upload: it stores the returned URL in a shared reference and
 * throws on an error state or any code other than 10000. On success it saves the bitmap's bytes
 * with that URL into the shared list, persists the list and reports 20 percent progress.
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

/**
 * 完成上传
 */
internal class ReplaceFaceOfRoopMultip5(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Lambda<Unit>(1), Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is written before the checks, so the reference keeps it even when the upload is
        // then rejected.
        faceImageUrl.element = info.url // 返回图片的在oss上的url
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
        // The `!!` on getBytes throws NullPointerException if the bitmap yields no bytes, before
        // anything is added or saved.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element)
        picUp.element.let { bitmapSh.element?.add(picUp.element) }

        // 保存换脸的人脸
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )

        // 完成 20%
        progress.element = 20
        callback.onProgress(progress.element)

    }
}
