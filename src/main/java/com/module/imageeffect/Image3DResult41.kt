/*
 * Maps each polling tick to a result request; the tick value itself is unused.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource

/*
    * 获取合成结果
    * */
class Image3DResult41(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult?>
) : Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        // The !! assertion throws if no task has been stored in the holder by the time a tick
        // arrives.
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
    }
}
