/*
 * Turns the created video task into a polling stream: it stores the task result in the shared ref,
 * then requests its status every 2.5 s, starting at once.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * takeUntil passes the finished result downstream and then completes; a status of -1 makes the
 * stream fail instead.
 */
internal class Text2VideoResult3(private val imageResult: Ref.ObjectRef<ImageResult>) : (ImageResult) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(info: ImageResult): ObservableSource<out ResultDataEntity> {
        // Must run before interval subscribes, since Text2VideoPoll reads the task id from this
        // ref on tick 0.
        imageResult.element = info
        // Poll the task every 2.5 s until it reports completion
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(Text2VideoPoll(imageResult))
                .takeUntil(Text2VideoIsDone)
    }
}
