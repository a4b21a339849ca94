/*
 * Counts an error event in the shared inNum counter, just as the per-upload handler counts normal
 * events.
 */
package com.module.imageeffect

import kotlin.jvm.internal.Ref.IntRef

internal class HandWritingEraseSubscribe2(
                                                                val inNum: IntRef
            ) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        inNum.element++

    }

}
