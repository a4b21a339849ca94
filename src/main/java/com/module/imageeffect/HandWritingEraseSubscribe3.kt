/*
 * Stop predicate for the upload stream that ignores the event itself and compares the counter with
 * the file count.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import kotlin.jvm.internal.Ref.IntRef

internal class HandWritingEraseSubscribe3(
                                                                val inNum: IntRef,
                                                                val arrayList: ArrayList<File>
            ) : Function1<UploadFileProgressInfo, Boolean> {
    override fun invoke(uploadFileProgressInfo: UploadFileProgressInfo): Boolean {
        // Uses ==, so with 3 files it is true only when the count is 3, and an empty list matches
        // only while the count is 0.
        return inNum.element == arrayList.size
    }

}
