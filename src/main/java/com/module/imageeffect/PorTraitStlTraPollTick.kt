/*
 * Performs one poll: ignores the tick count and fetches the result for the task id held in the
 * shared reference.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 图片风格转换 -- 提交任务 -- 轮询任务状态 -- 定时调用
 */
open class PorTraitStlTraPollTick(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : (Long) -> ObservableSource<ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<ResultDataOss> {
        // The reference is read on every tick, so it must be set before the interval starts.
        return ImageEffectModule.getResultAtOssRepository.getResult(
            taskIdResult.element.task_id
        )
    }
}
