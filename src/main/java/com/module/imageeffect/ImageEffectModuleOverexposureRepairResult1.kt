/*
 * Consumes one effect result. An image reports progress 100 and, if non-empty, Base64 success; a
 * missing image with a message reports failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2

/**
 * 处理返回结果：成功时回调 Base64 图片，否则回调错误信息
 */
internal class ImageEffectModuleOverexposureRepairResult1(
    private val callback: RequestCallback
) : Function1<ResultDataWithPictureEffects2?, Unit> {
    override fun invoke(it: ResultDataWithPictureEffects2?) {
        val data = it?.image
        if(data!=null){
            callback.onProgress(100)
            // A non-null but empty image gets progress 100 with neither success nor failure.
            if(data.isNotEmpty()){
                callback.onTaskProcessSucceedBase64(data)
            }
        }else if(it!=null){
            val exc = it.message
            if(exc!=null){
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(exc))
            }
        }
    }
}
