/*
 * Ignores the incoming upload event and starts the handwriting-erase request through
 * GetNewUrlRepository with the collected frameImageUrl list. The list must therefore be filled
 * with the uploaded URLs before this runs.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource

internal class HandWritingEraseSubscribe4(
                                                                val frameImageUrl: ArrayList<String>
            ) : Function1<UploadFileProgressInfo, ObservableSource<out ImageResult>> {
    override fun invoke(uploadFileProgressInfo: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        return GetNewUrlRepository.handWritingErase(frameImageUrl)
    }

}
