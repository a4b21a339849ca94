/*
 * Handles the source-image upload result. An error state or a code other than 10000 fails the
 * chain. Otherwise the URL is added to pics for the later aiPaintv2 request, the bitmap bytes are
 * cached with that URL in a persisted list, and progress 6 is reported.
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

// progress 6
internal class AiPaintv2ProgressHandler(private val imageUrl: Ref.ObjectRef<String>,
                                        private val pics: Ref.ObjectRef<ArrayList<String>>,
                                        private val picUp: Ref.ObjectRef<PicUploadEntity>,
                                        private val bitmap: Ref.ObjectRef<Bitmap>,
                                        private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
                                        private val progress: Ref.IntRef,
                                        private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(it: UploadFileProgressInfo) {
        // imageUrl is set before the checks, so it holds the returned url even when the upload
        // failed.
        imageUrl.element = it.url
        when {
            it.state == ProcessState.ERROR -> {
                // Both failure branches call onTaskProcessFailure here and then throw, so the
                // stream's error handler also receives the exception.
                callback.onTaskProcessFailure(it.message)
                throw Exception("上传失败：${it.url}")
            }
            it.code != 10000 -> {
                callback.onTaskProcessFailure(it.message)
                throw Exception("上传失败：${it.message}")
            }
        }
        // AiPaintv2CreateTaskFunction reads pics only when it runs, so this add must happen before
        // that step.
        pics.element.add(imageUrl.element)
        // Throws if bitmap.element is null or getBytes returns null.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!, imageUrl.element)
        // If bitmapSh.element is null the add is skipped, but putList below still runs with it.
        bitmapSh.element?.add(picUp.element!!)
        // The whole list, not just the new entry, is written under TEXT_TO_BITMAP_LIST;
        // ImageEffectModule.context must be non-null here.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)

        progress.element = 6
        callback.onProgress(progress.element)
    }
}
