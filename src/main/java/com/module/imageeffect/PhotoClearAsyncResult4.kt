/*
 * Turns the submission reply of a photo-clear job into a polling stream. It stores the reply and a
 * tag ID in shared references, registers the tag, reports progress 20, then polls for the task
 * result every 2.5 seconds until the stop predicate accepts one.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

internal class PhotoClearAsyncResult4(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        this.imageResult.element = it
        // The tag is the task ID plus "photoClear", so task ID "abc" gives "abcphotoClear". It is
        // registered and sent to the callback before the error-code check.
        this.tagTaskID.element = "${this.imageResult.element.task_id}photoClear"
        ImageEffectModule.addRequestTaskId(this.tagTaskID.element)
        this.callback.onGetTaskIDSuccess(this.tagTaskID.element)
        progress.element = 20
        this.callback.onProgress(progress.element)
        // Code 100500 throws before polling starts, so the error handler gets it instead of a
        // stream.
        if (this.imageResult.element.code == 100500) {
            throw Exception("服务器处理异常")
        }
        // poll the task result every 2.5 s until the task reports completion
        return Observable.interval(0,2500, TimeUnit.MILLISECONDS).flatMap(ImageEffectModulePhotoClearAsyncResult4Flat(imageResult)::invoke).takeUntil(
            ImageEffectModulePhotoClearAsyncResult4Predicate(this.tagTaskID))
    }
}
