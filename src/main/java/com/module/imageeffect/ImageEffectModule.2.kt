package com.module.imageeffect

import android.annotation.SuppressLint
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.service.DynamicType
import io.reactivex.Observable

@SuppressLint("StaticFieldLeak")
class ImageEffectModule {

    companion object{
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit private var imageEffectRepository: ImageEffectRepository

        // Picks the repository request that matches the dynamic photo type
        private fun dynamicPhotoGetDynamicType(item1: String, item2: String,  item3: DynamicType): Observable<TaskIdResult>{
            // This when is used as the return value, so every DynamicType must have a branch, and
            // a new type will not compile until it gets one.
            return when(item3){
                DynamicType.DynamicPhoto ->{
                    // Every branch passes item2 first and item1 second.
                    imageEffectRepository.dynamicPhoto(item2, item1)
                }
                DynamicType.Ants ->{
                    imageEffectRepository.ants(item2, item1)
                }
                DynamicType.OnlyYou -> {
                    imageEffectRepository.onlyYou(item2, item1)
                }
                DynamicType.AiEyes -> {
                    imageEffectRepository.aiEyes(item2, item1)
                }
            }
        }
    }

    /**
     * 验证接口返回的url是否是可以的
     */
    private fun checkResultUrl(url: String): Boolean{
        // This matches "http" anywhere in the string, so "https" links also pass.
        return url.isNotEmpty() && url.contains("http")
    }
}
