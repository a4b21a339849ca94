/*
 * Stores the recognition request's result and turns it into a stream of task status.
 * ImageTxtDiscernResult2Flat fetches the status on each interval tick and
 * ImageTxtDiscernResult2Take stops the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ImageTxtDiscernResult2(val imageResult: Ref.ObjectRef<ImageResult>) : (ImageResult) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: ImageResult): ObservableSource<out ResultDataEntity> {
        // This must be stored first, because each poll reads the task id from this reference.
        imageResult.element = it
        // Poll the recognition task every 2.5 s until its status reports completion
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap({ ImageTxtDiscernResult2Flat(imageResult).invoke(it) })
            .takeUntil({ ImageTxtDiscernResult2Take.invoke(it) })
    }
}
