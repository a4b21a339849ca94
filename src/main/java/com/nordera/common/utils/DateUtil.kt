/*
 * Formats dates and counters as strings and computes the time left until local midnight. The three
 * date patterns live in SimpleDateFormat instances that use the default locale. Each is created on
 * first use and then reused by every call.
 */
package com.nordera.common.utils

import android.annotation.SuppressLint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object DateUtil {
    private val ymdFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyyMMdd", Locale.getDefault()) }
    private val ymd1Format: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    private val ymd2Format: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }


    fun getCurrentDate(): String =
        try {
            // Gives the current date as yyyyMMdd, for example 20221215, or an empty string if
            // formatting throws.
            ymdFormat.format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * 格式化日期 type，1：2022-12-15，2：2022/12/15，其他：20221215
     */
    fun formatYMD(millisecond: Long, type: Int): String {
        val date: String = when (type) {
            // A Long is accepted because DateFormat.format treats a Number as epoch milliseconds.
            1 -> ymd1Format.format(millisecond)
            2 -> ymd2Format.format(millisecond)
            else -> ymdFormat.format(millisecond)
        }
        return date.toString()
    }
    /**
     * 格式化日期为yyyy-MM-dd
     */
    fun formatYMD(millisecond: Long): String {
        val date = ymd1Format.format(millisecond)
        return  date.toString()
    }

    /**
     * long 类型时间格式化
     * 用于数字补0
     */
    fun longFormat(time: Long, format: String):String {
        val decimalFormat = DecimalFormat(format)
        return decimalFormat.format(time)
    }

    /**
     * long 类型时间格式化 补0
     */
    fun longFormat(time: Long):String {
        // Pads to at least two digits: 5 gives 05, while 123 stays 123.
        val decimalFormat = DecimalFormat("00")
        return decimalFormat.format(time)
    }


    /**
     * 距离0:00还有多久，作倒计时用
     * return 返回毫秒
     */
    fun restOfDay():Long {
        // This is midnight at the start of tomorrow in local time. At 23:59:30 the result is 30000
        // milliseconds.
        val nextDayStart = LocalDateTime.now().plusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0)
        return ChronoUnit.MILLIS.between(LocalDateTime.now(), nextDayStart)
    }
}
