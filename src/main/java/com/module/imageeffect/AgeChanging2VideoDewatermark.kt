/*
 * Starts the age-changing job once the uploads finish. It ignores the incoming upload event and
 * reads the face, background and music urls from the shared refs when it is called.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

class AgeChanging2VideoDewatermark(private val faceUrl: Ref.ObjectRef<String>, private val backgroundUrl: Ref.ObjectRef<String>, private val musicUrl: Ref.ObjectRef<String>, private val watermark: String) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The refs are read only at this point, so the values the earlier upload handlers wrote
        // are the ones sent along with the watermark.
        return ImageEffectModule.dewatermarkRepository.ageChanging(
            faceUrl.element, backgroundUrl.element, musicUrl.element, watermark
        )
    }
}
