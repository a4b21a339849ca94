/*
 * Serializable translation reply: error code, language pair and src/dst text pairs, with
 * trans_result null when absent.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class BaiduTextInfo : Serializable {
    val error_code: String =""
    val from: String =""
    val to: String =""
    val trans_result: List<TransResultDTO>? = null

    inner class TransResultDTO : Serializable {
        val dst = ""
        val src = ""
    }
}
