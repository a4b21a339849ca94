/*
 * Handles one upload event: stores its URL in the shared imageUrl reference, and throws on an
 * error state or a code other than 10000. On success it pairs the referenced bitmap's bytes with
 * the URL, appends that record to the shared list, saves the list through EffectSpUtils and
 * reports progress 35. Its references are shared with later steps in the chain.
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

/**
 * 图片风格转换 -- 上传图片
 */
class PorTraitStlTraUpload(
    private val imageUrl: Ref.ObjectRef<String?>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL is stored before the checks, so even a failed event overwrites imageUrl.
        imageUrl.element = it.url
        // Throwing skips everything below, so on failure nothing is saved and progress is not
        // reported.
        when {
            //错误类型，发生在上传文件的过程中出现错误
            it.state == ProcessState.ERROR -> throw Exception("上传失败：" + it.url)

            //上传文件返回错误码，相关错误码请参考上传文件支持的返回码
            it.code != 10000 -> throw Exception("上传失败：" + it.message)
        }
        // Both the bitmap reference and the bytes from getBytes must be non-null, or the !!
        // throws.
        picUp.element =
            PicUploadEntity(
                BitmapUtil.getBytes(bitmap.element!!)!!,
                imageUrl.element
            )
        // A null list is not created here, so nothing is appended and putList receives null.
        if (bitmapSh.element != null) bitmapSh.element!!.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
        // Progress is set to a fixed 35, the base that later poll results raise by 5 up to 90.
        progress.element = 35
        callback.onProgress(progress.element)
    }
}
