/*
 * Chains the mask upload after the first upload by ignoring the incoming item and returning the
 * mask upload stream given at construction.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class DeWatermarkResult2(private val observableMaskImage: Observable<UploadFileProgressInfo>) :
    Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return observableMaskImage
    }
}
