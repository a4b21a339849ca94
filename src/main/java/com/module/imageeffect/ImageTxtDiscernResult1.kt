package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.util.ArrayList
import io.reactivex.ObservableSource as eu6aeu6d8_2

class ImageTxtDiscernResult1(
    val imageUriList: ArrayList<String>,
): (UploadFileProgressInfo) -> eu6aeu6d8_2<out ImageResult> {
    /**
     * Sends the whole accumulated imageUriList filled by ImageTxtDiscern4, not just this upload's
     * url.
     */
    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out ImageResult> {
        return ImageEffectModule.dewatermarkRepository.imageTxtDiscern(imageUriList)
    }
}
