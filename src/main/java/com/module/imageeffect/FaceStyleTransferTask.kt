/*
 * Receives the job's task id, registers and announces it with a facestyle suffix, then polls the
 * job result every 2.5 seconds until it finishes or fails.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

class FaceStyleTransferTask(private val imageResult: Ref.ObjectRef<TaskIdResult>,
                            private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback) : ((TaskIdResult) -> ObservableSource<out ResultDataOss>) {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Kept in the shared reference so that FaceStyleTransferPoll reads this task's id on every
        // tick.
        imageResult.element = it
        tagTaskID.element = imageResult.element.task_id + "facestyle"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // The first poll fires at once, since the delay is 0. FaceStyleTransferDone throws on
        // unexpected codes, which ends the stream with an error.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap(FaceStyleTransferPoll(imageResult)::invoke).takeUntil(FaceStyleTransferDone::invoke)
    }

}
