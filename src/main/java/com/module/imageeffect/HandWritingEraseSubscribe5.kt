/*
 * Receives the submitted erase task's ImageResult, stores it in the shared ObjectRef and returns a
 * polling stream. On each interval tick, HandWritingEraseSubscribe5Part1 fetches the task status.
 * HandWritingEraseSubscribe5Part2 then decides whether polling ends, continues or fails.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.ObjectRef

internal class HandWritingEraseSubscribe5(
                                                                val imageResult: ObjectRef<ImageResult?>,
                                                                val frameImageUrl: ArrayList<String>
            ) : Function1<ImageResult, ObservableSource<out ResultDataEntity>> {
    override fun invoke(imageResult1: ImageResult): ObservableSource<out ResultDataEntity> {
        // Stored before the interval is built because the first tick fires immediately and Part1
        // dereferences this ref with !!.
        imageResult.element = imageResult1

        // poll the task result every 2.5 s until the task is done
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap(HandWritingEraseSubscribe5Part1(imageResult)::invoke).takeUntil(
                    HandWritingEraseSubscribe5Part2(frameImageUrl)
                )
    }

}
