package com.module.imageeffect.util

import com.nordera.common.utils.AppUtil
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

/**
 * The MD5 digests the service's signatures and uploads use, as 32 lower-case hex digits.
 */
object ProjectUtil {

    fun getMD5(str: String): String = AppUtil.formatMD5(str)

    fun fillMD5(md5: String): String = AppUtil.fillMD5(md5)

    /**
     * MD5 of a file's content; null when the file cannot be read.
     */
    fun getMd5(file: File): String? {
        return try {
            val md = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var count: Int
                while (input.read(buffer).also { count = it } != -1) {
                    md.update(buffer, 0, count)
                }
            }
            fillMD5(BigInteger(1, md.digest()).toString(16))
        } catch (e: Exception) {
            null
        }
    }
}
