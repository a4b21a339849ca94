/*
 * Photo entry whose identity is its URI, so lists and sets treat beans with the same URI as one
 * photo.
 */
package com.bravotra.puzzcommon.bean

import android.content.ContentResolver
import android.net.Uri

class PhotoBean(
    uri: Uri,
    date: String,
    val imageId: Long = -1,
    val contentResolver: ContentResolver? = null,
    val path: String = "",
    /**
     * 是否选中
     */
    var selected: Boolean = false
) : MediaBean(uri) {
    /**
     * Only the URI text is compared; imageId, path and selected are ignored, so toggling selection
     * keeps two beans equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is PhotoBean) {
            val photoBean = obj
            return uri.toString() == photoBean.uri.toString()
        }
        return false
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return uri.toString()
    }
}
