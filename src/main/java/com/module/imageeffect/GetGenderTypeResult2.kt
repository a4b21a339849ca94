/*
 * Turns a submitted task's ImageResult into a polling stream. It stores the result in a shared
 * ObjectRef, hands that ref to ImageEffectModuleGetGenderTypeResult21 for each tick, and stops
 * once ImageEffectModuleGetGenderTypeResult22 matches. The matching item is still emitted by
 * takeUntil, so the final result reaches subscribers.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.ObjectRef

internal class GetGenderTypeResult2(
            val imageResult: ObjectRef<ImageResult>
            ) : Function1<ImageResult, ObservableSource<out ResultDataEntity>> {
    override fun invoke(imageResult1: ImageResult): ObservableSource<out ResultDataEntity> {
        // Set before the interval is built because the first tick fires at 0 ms, and the per-tick
        // function is given this same ref.
        imageResult.element = imageResult1

        // poll the task result every 2.5 s until the stop condition holds
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap(ImageEffectModuleGetGenderTypeResult21(imageResult)::invoke).takeUntil(ImageEffectModuleGetGenderTypeResult22)
    }

}
