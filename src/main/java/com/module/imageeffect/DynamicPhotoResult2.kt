/*
 * Moves the dynamic photo job from submission to polling. The task result is saved for the poll
 * step, shared progress is set to 20 and reported, and code 100500 fails the job. Otherwise the
 * result is polled every 2.5 seconds, first at once, until DynamicPhotoResultStop ends the stream.
 */
package com.module.imageeffect

import android.util.Log
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.Observable

internal class DynamicPhotoResult2(private val imageResult: Ref.ObjectRef<TaskIdResult?>,
                                   private val progress: Ref.IntRef,
                                   private val callback: RequestCallback
                                  ) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(result: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = result
        progress.element = 20
        callback.onProgress( 20)
        Log.e("ImageEffect", "imageResult: ${imageResult.element!!.code}")
        // Throwing here errors the stream before any polling is started, and progress has already
        // been reported as 20.
        if (imageResult.element!!.code == 100500) {
            throw Exception("服务器处理异常")
        }
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap(DynamicPhotoResultPoll(imageResult))
                .takeUntil(DynamicPhotoResultStop)
    }
}
