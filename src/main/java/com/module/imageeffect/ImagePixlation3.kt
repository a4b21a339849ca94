/*
 * Processes an image-upload result. The url goes into a shared holder, and an ERROR state or any
 * code other than 10000 aborts with an exception. On success the bitmap bytes paired with the url
 * are appended to a list, which is passed to putList under TEXT_TO_BITMAP_LIST before progress is
 * set to 30.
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

class ImagePixlation3(
    private val imageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        // Assigned before validation, so a failed upload still leaves its url in the holder.
        imageUrl.element = it.url
        when (it.state) {
            ProcessState.ERROR -> {
                // Unlike the branch for other codes, this message carries the url rather than the
                // server message.
                throw  Exception("上传失败：${it.url}")
            }

            else -> {
                // 10000 is the sole accepted code; every other code throws.
                when (it.code) {
                    10000 -> {

                    }

                    else -> {
                        throw Exception("上传失败：${ it.message}")
                    }
                }
            }
        }
        // Throws if the bitmap holder is null or the byte conversion returns null.
        picUp.element = PicUploadEntity(
            BitmapUtil.getBytes(bitmap.element!!)!!,
            imageUrl.element
        )
        // A null list holder skips the append, and putList then receives that null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )

        // Assigned, not incremented: progress is 30 afterwards regardless of its earlier value.
        progress.element = 30
        callback.onProgress(progress.element)

    }

}
