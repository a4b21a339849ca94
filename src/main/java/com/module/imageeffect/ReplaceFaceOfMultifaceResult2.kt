/*
 * Error handler for a multiface upload: it still bumps the shared counter and adds a FaceInfo with
 * an empty face, so indexes keep pace with that counter.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.bean.FaceInfo
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfMultifaceResult2(
    private val inNum: Ref.IntRef,
    private val faces: ArrayList<FaceInfo>,
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        inNum.element++
        val lastInfo = FaceInfo()
        lastInfo.index = inNum.element
        lastInfo.face = ""
        faces.add(lastInfo)
    }
}
