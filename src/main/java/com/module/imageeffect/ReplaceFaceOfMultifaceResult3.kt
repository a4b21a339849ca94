/*
 * Predicate that turns true once the shared counter, which each upload result or error increments,
 * equals the number of files.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfMultifaceResult3(
    private val inNum: Ref.IntRef,
    private val files: ArrayList<File>,
) : Function1<UploadFileProgressInfo, Boolean> {

    override fun invoke(it: UploadFileProgressInfo) : Boolean  = inNum.element == files.size
}
