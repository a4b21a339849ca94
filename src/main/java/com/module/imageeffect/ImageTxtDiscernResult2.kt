package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable as u6aeZZ3_2
import io.reactivex.ObservableSource as eu6aeu6d8_2

/**
 * Polling ends when ImageTxtDiscernResult2Take sees status 2, and fails on status or code -1.
 */
class ImageTxtDiscernResult2(val imageResult: Ref.ObjectRef<ImageResult>) : (ImageResult) -> eu6aeu6d8_2<out ResultDataEntity> {
    override fun invoke(it: ImageResult): eu6aeu6d8_2<out ResultDataEntity> {
        // Stored before polling because each poll reads data.taskId through this shared reference,
        // not from the argument.
        imageResult.element = it
        // Poll the recognition task every 2.5 s until its status reports completion
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap({ ImageTxtDiscernResult2Flat(imageResult).invoke(it) })
            .takeUntil({ ImageTxtDiscernResult2Take.invoke(it) })
    }
}
