/*
 * Handles each face image upload event. It fails unless the state is not ERROR and the code is
 * 10000. It then adds the bitmap bytes and url to the shared list, saves that list under
 * TEXT_TO_BITMAP_LIST and reports progress 30, which comes before the background step at 40 and
 * the music step at 50.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import android.util.Log
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import kotlin.jvm.internal.Ref

/**
 * Stores the face url and fails the chain on error. Otherwise it caches the bitmap with that url
 * in the saved list.
 */
class AgeChanging2VideoUpload(private val faceUrl: Ref.ObjectRef<String>, private val picUp: Ref.ObjectRef<PicUploadEntity>, private val bitmap: Bitmap, private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>, private val progress: Ref.IntRef, private val callback: RequestCallback) :
    Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        // The url is stored before any check, so faceUrl is overwritten even by an event that then
        // fails.
        faceUrl.element = info.url
        when (info.state) {
            ProcessState.ERROR -> throw Exception("上传失败")
            else -> {}
        }
        // Logs the response code of every event that gets this far.
        Log.e("Tobin", "# = " + info.code)
        // Even an event whose state is not ERROR fails unless the code is exactly 10000.
        if (info.code != 10000) {
            throw Exception("上传失败not：${info.message}")
        }
        // Throws if getBytes returns null, and the entry pairs the encoded bitmap with the url
        // stored above.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceUrl.element)
        // If the list ref holds null, nothing is added, yet the list ref is still passed to
        // putList below.
        bitmapSh.element?.add(picUp.element!!)
        // ImageEffectModule.context must be set, or the !! throws and fails the chain.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        progress.element = 30
        callback.onProgress(progress.element)
    }
}
