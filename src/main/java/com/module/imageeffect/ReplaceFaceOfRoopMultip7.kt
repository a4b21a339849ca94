/*
 * Turns a submitted task into a polling stream. It stores the result and a tagged ID in shared
 * references, then registers the tag and passes it to the callback. It then queries the result
 * every 2.5 seconds until the check accepts a response.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultip7(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Lambda<ObservableSource<out ResultDataOss>>(1), Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    /**
     * 添加个 flatMap 变化, 把结果处理
     */
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // For example, task_id "abc" becomes "abcreplaceFace"; the cancel check later looks up
        // this tag.
        tagTaskID.element = imageResult.element.task_id + "replaceFace"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)  //保存当前task_id
        callback.onGetTaskIDSuccess(tagTaskID.element)

        // An initial delay of 0 fires the first query at once; flatMap runs overlapping queries if
        // one takes longer than 2500 ms.
        val poll = Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(ReplaceFaceOfRoopMultip7Poll(imageResult))
            .takeUntil(ReplaceFaceOfRoopMultip7Check(tagTaskID))
        return poll
    }
}
