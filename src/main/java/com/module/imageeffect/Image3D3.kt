/*
 * Handles the result of an image upload by storing the returned url in a shared holder and
 * aborting with an exception on an ERROR state or on any code other than 10000. On success it
 * pairs the bitmap's bytes with that url, appends the pair to a list and hands the list to putList
 * under TEXT_TO_BITMAP_LIST. It then sets progress to 30. All of this state lives in Ref holders
 * shared with the code that built the function.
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

/**
 * 保存上传的图片并检查上传结果
 */
class Image3D3(
    private val imageUrl: Ref.ObjectRef<String?>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    /**
     * Records the uploaded url and checks that the upload succeeded. Then it pairs the url with the
     * bitmap's bytes, appends that to the saved list and reports 30 percent.
     */
    override fun invoke(it: UploadFileProgressInfo) {
        // The url is stored before validation, so the holder keeps the reported url even when the
        // checks below then throw.
        imageUrl.element = it.url
        when (it.state) {
            ProcessState.ERROR -> {
                throw  Exception("上传失败")
            }

            else -> {
                // Only code 10000 counts as success; any other code, even on a non-ERROR state,
                // ends the step with an exception carrying the server message.
                when (it.code) {
                    10000 -> {

                    }

                    else -> {
                        throw Exception("上传失败：${ it.message}")
                    }
                }
            }
        }
        // Both non-null assertions throw if the bitmap holder is empty or its byte conversion
        // yields null.
        picUp.element = PicUploadEntity(
            BitmapUtil.getBytes(bitmap.element!!)!!,
            imageUrl.element
        )
        // A null list holder skips the append, yet putList below still receives that null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
        // Progress is assigned, not added, so it reads 30 after this step whatever it held before.
        progress.element = 30
        callback.onProgress(progress.element)

    }
}
