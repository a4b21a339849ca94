/*
 * Lets the chain continue only once the count of finished uploads in inNum equals the number of
 * frame files.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class FrameInsertionCountCheck(private val inNum: Ref.IntRef, private val arrayList: ArrayList<File>) : ((UploadFileProgressInfo) -> Boolean) {
    override fun invoke(it: UploadFileProgressInfo): Boolean {
        // FrameInsertionUpload raises the count even for uploads that then fail.
        return inNum.element == arrayList.size
    }
}
