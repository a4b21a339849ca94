/*
 * Starts polling for a gender-change image task: it stores the task result, builds a tag from
 * task_id plus "sexpic", registers it and hands it to the callback, then queries on a 2.5-second
 * interval starting immediately until GenderChanging2ImageStop ends the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

class GenderChanging2ImagePoll(
        private val imageResult: Ref.ObjectRef<TaskIdResult>,
        private val tagTaskID: Ref.ObjectRef<String>,
        private val callback: RequestCallback
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>?> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss>? {
        imageResult.element = it
        tagTaskID.element = imageResult.element.task_id + "sexpic"
        // Registered before polling because the Stop, Progress and Error steps all check this tag
        // with getReqTaskIdState.
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(GenderChanging2ImageQuery(imageResult))
                .takeUntil(GenderChanging2ImageStop(tagTaskID))

    }
}
