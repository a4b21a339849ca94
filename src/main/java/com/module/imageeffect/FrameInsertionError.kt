package com.module.imageeffect

import kotlin.jvm.internal.Ref

class FrameInsertionError(private val inNum: Ref.IntRef) : ((Throwable?) -> Unit) {
    /**
     * Failed uploads still count toward inNum, which FrameInsertionCountCheck compares with the
     * file total.
     */
    override fun invoke(e: Throwable?) {
        inNum.element++
    }
}
