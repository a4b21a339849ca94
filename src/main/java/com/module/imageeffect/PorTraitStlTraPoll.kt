/*
 * Turns a submitted task into a polling stream that saves the task in the shared reference, then
 * fetches its result every 2500 ms, starting at once, until PorTraitStlTraIsDone reports
 * completion.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 图片风格转换 -- 提交任务 -- 轮询任务状态
 */
open class PorTraitStlTraPoll(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : (TaskIdResult) -> ObservableSource<ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<ResultDataOss> {
        // Stored first because each tick reads the task id from this reference, not from the
        // argument.
        taskIdResult.element = it
        // takeUntil also emits the finishing result, so the code 10000 response reaches
        // subscribers.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(PorTraitStlTraPollTick(taskIdResult))
            .takeUntil(PorTraitStlTraIsDone())
    }
}
