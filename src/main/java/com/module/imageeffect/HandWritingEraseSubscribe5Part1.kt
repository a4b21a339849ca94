/*
 * Per-tick fetch for the erase poll: it ignores the tick number and asks
 * GetNewUrlRepository.getResult for the task id held in the shared ref.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref.ObjectRef

internal class HandWritingEraseSubscribe5Part1(
                                                                val imageResult: ObjectRef<ImageResult?>
            ) : Function1<Long, ObservableSource<out ResultDataEntity>> {
    override fun invoke(aLong: Long): ObservableSource<out ResultDataEntity> {
        // Throws NullPointerException if the ref has not been filled before the first tick.
        return GetNewUrlRepository.getResult(imageResult.element!!.data.taskId)
    }

}
