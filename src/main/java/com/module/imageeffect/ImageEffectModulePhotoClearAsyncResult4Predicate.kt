/*
 * Same stop rule as the async mapper's takeUntil block: true on code 10000, false on 100_602, as
 * long as the state check passes.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

    class ImageEffectModulePhotoClearAsyncResult4Predicate(
        private val tagTaskID: Ref.ObjectRef<String>
    ) : Function1<ResultDataOss, Boolean> {
        override fun invoke(it: ResultDataOss): Boolean {
            if(it.code == 10000 || it.code == 100_602){
                return if(ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
                    it.code == 10000
                }else{
                    // A failed state check throws on either code rather than returning false.
                    throw Exception("任务取消")
                }
            }else{
                // Any other code throws, with text built by getTaskIdResultException from the
                // result's message and a fixed default.
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
            }
        }
    }
