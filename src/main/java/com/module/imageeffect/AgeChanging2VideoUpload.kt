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
 * Stores the face url and caches the bitmap with that url in the saved list. Then it fails the
 * chain on error.
 */
class AgeChanging2VideoUpload(private val faceUrl: Ref.ObjectRef<String>, private val picUp: Ref.ObjectRef<PicUploadEntity>, private val bitmap: Bitmap, private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>, private val progress: Ref.IntRef, private val callback: RequestCallback) :
    Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        faceUrl.element = info.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceUrl.element)
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        // 30 is reported before the checks below, so it is sent even when they throw.
        progress.element = 30
        callback.onProgress(progress.element)
        when (info.state) {
            ProcessState.ERROR -> throw Exception("上传失败")
            else -> {}
        }
        Log.e("Tobin", "# = " + info.code)
        // Beyond an ERROR state, any code other than 10000 also aborts the chain.
        if (info.code != 10000) {
            throw Exception("上传失败not：${info.message}")
        }
    }
}
