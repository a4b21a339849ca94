/*
 * Starts the text-to-video job when an upload progress event arrives, sending the stored image
 * list and voice settings rather than anything from the event.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource

internal class Text2VideoUploadToImage(private val imageUriList: ArrayList<String>,
                          private val voiceId: String,
                          private val speechRate: Int,
                          private val pitchRate: Int,
                          private val varVolume: Int)
    : (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {
    /**
     * Each event passed in makes one text2Video request; the three integer settings are sent as
     * decimal strings, e.g. speechRate 0 becomes "0".
     */
    override fun invoke(info: UploadFileProgressInfo): ObservableSource<out ImageResult> =
        ImageEffectModule.dewatermarkRepository.text2Video(imageUriList,
                voiceId, speechRate.toString(), pitchRate.toString(), varVolume.toString())
}
