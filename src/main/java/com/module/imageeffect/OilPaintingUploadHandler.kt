/*
 * Handles the result of uploading an oil-painting source image. It stores the returned URL in the
 * shared oilPaintImageUrl reference and throws on an ERROR state or on any code other than 10000.
 * On success it pairs the bitmap's bytes with the URL in a new PicUploadEntity, appends that to
 * the shared list and writes the whole list through EffectSpUtils under TEXT_TO_BITMAP_LIST.
 * Progress is then set to 30.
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

internal class OilPaintingUploadHandler(
    private val oilPaintImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) :
    (UploadFileProgressInfo) -> Unit {
    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is stored before the checks, so the reference holds it even when the upload is
        // rejected.
        oilPaintImageUrl.element = info.url
        if (info.state == ProcessState.ERROR) {
            throw Exception(
                "上传失败：${
                    info.url
                }"
            )
        } else {
            if (info.code == 10000) {

            } else {
                throw Exception(
                    "上传失败：${
                        info.message
                    }"
                )
            }
        }
        picUp.element = PicUploadEntity(
            bitmap = BitmapUtil.getBytes(bitmap)!!,
            imageUrl = oilPaintImageUrl.element
        )
        bitmapSh.element?.add(element = picUp.element!!)
        EffectSpUtils.putList(
            context = ImageEffectModule.context!!, key = ImageEffectModule.TEXT_TO_BITMAP_LIST,
            list = bitmapSh.element
        )
        progress.element = 30
        callback.onProgress(progress = progress.element)
    }
}
