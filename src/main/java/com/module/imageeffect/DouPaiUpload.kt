/*
 * Handles the face image upload result. It stores the uploaded URL and fails the stream on an
 * error state or any code other than 10000. Otherwise it pairs the bitmap's bytes with that URL,
 * appends the entry to the shared list, and writes the list to preferences under
 * TEXT_TO_BITMAP_LIST. Progress is set to 20 only at the end.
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

internal class DouPaiUpload(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    /**
     * The state and code checks run before the cached entry is saved, so a failed upload is not
     * added to the persisted list.
     */
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL is stored before the checks, so the holder changes even when the upload fails.
        faceImageUrl.element = it.url
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
        // getBytes must return non-null bytes, since the !! throws otherwise and nothing is
        // cached.
        picUp.element = PicUploadEntity(
            BitmapUtil.getBytes(bitmap = bitmap.element)!!,
            faceImageUrl.element
        )
        // If the list holder is null, the add is skipped but putList is still called with that
        // null list.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            context = ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            list = bitmapSh.element
        )
        // Progress is set only after caching completes, so any exception above leaves it
        // unchanged.
        progress.element = 20
        callback.onProgress(progress.element)
    }
}
