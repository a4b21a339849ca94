/*
 * Takes the created hair task, stores it and a tagged id in the shared refs, registers and
 * announces that id, then returns a stream that polls for the result. HairResultFetch reads
 * imageResult and HairResultStop reads tagTaskID, so both refs must be set before the interval
 * starts; the assignments above the return ensure this.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ChangeHairPollStarter(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
) : (TaskIdResult) -> ObservableSource<out ResultDataOss?> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss?> {
        imageResult.element = it
        // For example, task_id "abc" gives "abchair". This tagged id, not the raw one, is what the
        // module registers and later checks.
        tagTaskID.element = imageResult.element!!.task_id + "hair"
        ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        callback.onGetTaskIDSuccess(tagTaskID.element!!)
        // Poll the task result every 2.5 s until the stop condition is met
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(HairResultFetch(imageResult)::invoke)
            .takeUntil(HairResultStop(tagTaskID)::invoke)
    }
}
