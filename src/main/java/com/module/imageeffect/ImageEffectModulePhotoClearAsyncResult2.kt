/*
 * Handles each polled result of the stream built from the task-ID response, reading the shared tag
 * and progress refs.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

    class ImageEffectModulePhotoClearAsyncResult2(
        private val tagTaskID: Ref.ObjectRef<String>,
        private val callback: RequestCallback,
        private val progress: Ref.IntRef
    ) : Function1<ResultDataOss?, Unit> {
        override fun invoke(it: ResultDataOss?) {
            // All reporting is skipped when the tag's state check returns false.
            if(ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
                if(it?.video_url!=null){
                    callback.onProgress(100)
                    // A URL that fails checkResultUrl still reports progress 100 before the
                    // failure.
                    if(ImageEffectModule.checkResultUrl(it.video_url)){
                        callback.onTaskProcessSucceed(it.video_url)
                    }else{
                        callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                    }
                }else{
                    // Starting from 20, progress goes 25, 30, and so on, reaching 90 after
                    // fourteen results without a URL, then stays there.
                    if(progress.element<90){
                        progress.element +=5
                        callback.onProgress(progress.element)
                    }
                }
            }
        }
    }
