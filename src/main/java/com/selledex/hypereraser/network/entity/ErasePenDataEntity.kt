/*
 * Serializable payload of callback, guid and picture strings, where the extra constructors leave
 * an omitted callback or guid empty.
 */
package com.selledex.hypereraser.network.entity

import java.io.Serializable

data class ErasePenDataEntity(
    var callback: String = "",
    var guid: String = "",
    var pics: ArrayList<String>,
   ) : Serializable {
    constructor(
        callback: String,
        pics: ArrayList<String>,
    ) : this(callback, "", pics)

    constructor(
        pics: ArrayList<String>,
    ) : this("", pics)
}
