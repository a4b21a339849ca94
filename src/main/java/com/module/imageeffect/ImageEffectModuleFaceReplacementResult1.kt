/*
 * Ignores the incoming upload event and returns a second upload stream built earlier, so the next
 * step waits on that upload instead.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource

class ImageEffectModuleFaceReplacementResult1(
    val observableImage2: Observable<UploadFileProgressInfo>
) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return observableImage2
    }
}
