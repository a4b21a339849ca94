/*
 * Starts the frame-insertion job with the collected frame urls and the watermark; the upload event
 * passed in is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.util.ArrayList
import io.reactivex.ObservableSource

class FrameInsertionRequest(private val frameImageUrl: ArrayList<String?>, private val watermark: String) : ((UploadFileProgressInfo) -> ObservableSource<out TaskIdResult>) {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The list is shared with FrameInsertionUpload, which appends each uploaded url, so it
        // holds every url seen so far.
        return ImageEffectModule.imageEffectRepository.frameInsertion(frameImageUrl, watermark)
    }

}
