/*
 * Handles one upload result in the multiface flow: adds a FaceInfo with the result's URL to the
 * shared faces list and reports progress 15. It then throws if the state is ERROR or the code is
 * not 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.FaceInfo
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfMultifaceResult1(
    private val inNum: Ref.IntRef,
    private val faces: ArrayList<FaceInfo>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(result: UploadFileProgressInfo) {
        inNum.element++
        val lastInfo = FaceInfo()
        // The index is the counter value after the increment, so it equals the number of entries
        // counted so far.
        lastInfo.index = inNum.element
        lastInfo.face = result.url
        // The entry is added before the error checks, so a failed upload still leaves a FaceInfo
        // carrying its URL.
        faces.add(lastInfo)
        progress.element = 15
        callback.onProgress(progress.element)
        if (result.state == ProcessState.ERROR)
            throw Exception("上传失败：${result.url}")
        if (result.code != 10000)
            throw Exception("上传失败：${result.message}")
    }
}
