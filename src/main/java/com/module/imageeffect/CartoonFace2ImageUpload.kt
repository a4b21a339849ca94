/*
 * Handles each upload report: the returned URL is saved in a shared ref, and a failed upload
 * throws so the stream errors. On success, the bitmap's bytes are paired with the URL and appended
 * to the shared list, that list is saved in preferences under TEXT_TO_BITMAP_LIST, and progress 35
 * is reported.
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

internal class CartoonFace2ImageUpload(
    private val imageUriList: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override operator fun invoke(info: UploadFileProgressInfo) {
        // This runs before the checks, so the ref holds the URL even when the upload is then
        // rejected.
        imageUriList.element = info.url
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUriList.element)
        // When the list ref is null, the add is skipped, but the save below still runs.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        progress.element = 35
        callback.onProgress(progress.element)
    }
}
