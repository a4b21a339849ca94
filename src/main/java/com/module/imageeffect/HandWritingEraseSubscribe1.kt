/*
 * Runs for each upload-progress event of the handwriting-erase frames. It counts the event in the
 * shared inNum, records its URL in frameImageUrl and reports 5% progress. It then throws when the
 * upload reports ERROR or a code other than 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref.IntRef

internal class HandWritingEraseSubscribe1(
                                                                val inNum: IntRef,
                                                                val frameImageUrl: ArrayList<String>,
                                                                val progress: IntRef,
                                                                val callback: RequestCallback
            ) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(uploadFileProgressInfo: UploadFileProgressInfo) {
        // Counting and URL recording come before the checks, so a failed upload still increments
        // inNum and adds its URL to the list.
        inNum.element++
        frameImageUrl.add(uploadFileProgressInfo.url)
        // Progress is set to 5 on every event, not accumulated.
        progress.element = 5
        callback.onProgress(progress.element)
        if (uploadFileProgressInfo.state == ProcessState.ERROR) throw Exception("上传失败：" + uploadFileProgressInfo.url)
        if (uploadFileProgressInfo.code != 10000) throw Exception("上传失败：" + uploadFileProgressInfo.message)
    }

}
