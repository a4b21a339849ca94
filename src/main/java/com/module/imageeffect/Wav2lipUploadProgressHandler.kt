/*
 * Handles the picture or video upload event. It stores the returned URL and throws when the upload
 * is in the error state or its code is not 10000. When the file decodes as a bitmap, its bytes and
 * URL are appended to the shared list, which is then saved under TEXT_TO_BITMAP_LIST. Progress is
 * then set to 30 and reported.
 */
package com.module.imageeffect

import android.graphics.BitmapFactory
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.io.File
import kotlin.jvm.internal.Ref

internal class Wav2lipUploadProgressHandler(
    private val fileUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val picOrVideoFile: File,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(it: UploadFileProgressInfo) {
        // The URL is stored before the checks, so it is kept even when the upload fails.
        fileUrl.element = it.url
        when {
            it.state == ProcessState.ERROR -> throw Exception("上传失败")
            it.code != 10000 -> throw Exception("上传失败：${it.message}")
        }
        // A video does not decode to a picture; only a picture is cached.
        BitmapFactory.decodeFile(picOrVideoFile.absolutePath)?.let { picture ->
            picUp.element =
                PicUploadEntity(BitmapUtil.getBytes(picture), fileUrl.element)
            // When the shared list is null, nothing is appended, but putList is still called with
            // it.
            bitmapSh.element?.add(picUp.element!!)
            EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        }
        // This is not reached when a check throws, so a failed upload reports no progress.
        progress.element = 30
        callback.onProgress(progress.element)
    }

}
