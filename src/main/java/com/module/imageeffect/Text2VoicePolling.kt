/*
 * Turns a created task into a stream of result fetches, the first at once and then one every 2.5
 * s, until Text2VoiceSucceedCheck accepts a result or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.ObservableSource

class Text2VoicePolling(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // This has to come before the interval is built, because Text2VoicePollFetch reads the
        // task id from this same reference.
        imageResult.element = it
        // Fetches the task result every 2.5 s until it is done
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap(Text2VoicePollFetch(imageResult))
            .takeUntil(Text2VoiceSucceedCheck)
    }
}
