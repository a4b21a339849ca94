/*
 * Handles an upload update for the source image: it records the uploaded URL, throws on an error
 * state or a code other than 10000, then stores the bitmap bytes with that URL in the persisted
 * list and reports 30%.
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

class GenderChanging2ImageUpload(
        private val imageUriList: Ref.ObjectRef<String>,
        private val picUp: Ref.ObjectRef<PicUploadEntity>,
        private val bitmap: Bitmap,
        private val bitmapSh: Ref.ObjectRef<java.util.ArrayList<PicUploadEntity>>,
        private val progress: Ref.IntRef,
        private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(it: UploadFileProgressInfo) {
        // Set before the checks, so the reference holds the URL even when the update is then
        // rejected.
        imageUriList.element = it.url
        // Code 10000 is the only accepted result.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (it.code != 10000) {
            throw Exception("上传失败：" + it.message)
        }
        // Throws if getBytes returns null for the bitmap.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUriList.element)
        // Skipped when the list reference is null, yet the null list is still written next.
        bitmapSh.element?.add(picUp.element!!)
        // The whole list is persisted under TEXT_TO_BITMAP_LIST; ImageEffectModule.context must be
        // set or this throws.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        // Progress is set to 30 so later polling steps continue from there.
        progress.element = 30
        callback.onProgress(30)
    }

}
