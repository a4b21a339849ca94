/*
 * Starts text recognition after the upload step. It ignores the incoming event and sends the whole
 * imageUriList that ImageTxtDiscern4 has filled.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.util.ArrayList
import io.reactivex.ObservableSource

class ImageTxtDiscernResult1(
    val imageUriList: ArrayList<String>,
): (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        return ImageEffectModule.dewatermarkRepository.imageTxtDiscern(imageUriList)
    }
}
