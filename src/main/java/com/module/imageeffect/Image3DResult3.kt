/*
 * Starts the synthesis task while ignoring the upload info it receives. It calls image3Dchange
 * with the urls read from two shared holders and the fixed animation, duration and watermark, then
 * returns the resulting task-id stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

/*
    * 请求任务接口
    * */
class Image3DResult3(
    private val imageUrl: Ref.ObjectRef<String?>,
    private val musicUrl: Ref.ObjectRef<String?>,
    private val animation: String,
    private val duration: Long,
    private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The holders are read when this runs, not when it is constructed, so earlier steps must
        // fill them first; a music url still null is passed as null.
        return ImageEffectModule.imageEffectRepository.image3Dchange(
            imageUrl = imageUrl.element,
            audioUrl = musicUrl.element,
            animation = animation,
            duration = duration,
            watermark = watermark
        )
    }
}
