/*
 * Handles each polled task result. Once a video URL arrives, it reports progress 100 and then
 * success or failure, depending on the URL check. Otherwise it nudges progress upward.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleOldPicPaintResult3(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        // Results are dropped silently when the tag's state check returns false.
        if(ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
            if(it?.video_url!=null){
                callback.onProgress(100)
                if(ImageEffectModule.checkResultUrl(it.video_url)){
                    callback.onTaskProcessSucceed(it.video_url)
                }else{
                    callback.onTaskProcessFailure("返回数据异常, 请更换音频再试!")
                }
            }else{
                // Progress grows by 5 per result without a URL and stops at 90: 85 becomes 90, and
                // later results leave it there.
                if(progress.element<90){
                    progress.element +=5
                    callback.onProgress(progress.element)
                }
            }
        }
    }
}
