/*
 * Takes the created task, derives and registers its tag, and returns the polling stream driven by
 * AiPaintv2PollTimerFunction and AiPaintv2DoneCheck, whose results AiPaintv2ResultHandler then
 * consumes.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource
import io.reactivex.Observable

internal class AiPaintv2TaskIdHandler(
        private val taskIdResult: Ref.ObjectRef<ImageResult>,
        private val tagTaskID: Ref.ObjectRef<String>,
        private val callback: RequestCallback,
        private val isCancel: Ref.BooleanRef
) : Function1<ImageResult, ObservableSource<out ResultDataEntity>> {

    override fun invoke(it: ImageResult): ObservableSource<out ResultDataEntity> {
        // Kept in the shared ref because every poll tick reads the task id from it.
        taskIdResult.element = it
        // The tag is the task id with a fixed suffix; callers receive this tag, not the raw id, in
        // onGetTaskIDSuccess.
        tagTaskID.element = taskIdResult.element.data.taskId + "contorlNet"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            // Setting isCancel makes the error handlers stop passing messages through once
            // getReqTaskIdState turns false for the tag.
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }

        // poll the task result every 2.5 s until it is done, failed or cancelled
        return Observable.interval(0, 2500L, TimeUnit.MILLISECONDS)
                .flatMap {
                    // The first tick fires at once, and flatMap keeps ticks independent, so a
                    // request slower than 2.5 s can overlap the next one.
                    AiPaintv2PollTimerFunction(taskIdResult).invoke(it)
                }.takeUntil { resultDataEntity ->
                    AiPaintv2DoneCheck(tagTaskID).invoke(resultDataEntity)
                }
    }

}
