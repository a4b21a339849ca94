/*
 * Builds string arguments: a watermark settings JSON object and a single string of picture paths.
 */
package com.module.imageeffect.util

import org.json.JSONObject

object EffectInterUtils {

    fun addwatermark(string: String?): String {
        if (string == null ||string.isEmpty()) {
            return "{\"isopen\":false,\"text\":\"\"}"
        }
        // The text is quoted and escaped so it cannot break the JSON structure
        return "{\"isopen\":true,\"text\":${JSONObject.quote(string)}}"
    }


    /**
     * 封装的传参
     */
    fun getPics(picLists: ArrayList<String>, type: String): String {
        if (picLists.size == 0) {
            return ""
        }
        // The separator goes after each item but the last, e.g. [a, b, c] with "," gives "a,b,c".
        var ss = ""
        for (s in 0 until picLists.size) {
            ss += if (s == picLists.size - 1) {
                picLists[s]
            } else {
                picLists[s] + "$type"
            }
        }
        return ss
    }
}
