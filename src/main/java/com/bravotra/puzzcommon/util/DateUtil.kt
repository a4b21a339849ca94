package com.bravotra.puzzcommon.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates of the photo picker's headers, as "yyyy-MM-dd".
 */
object DateUtil {
    private const val PATTERN = "yyyy-MM-dd"

    fun getDate(time: Long): String = SimpleDateFormat(PATTERN, Locale.getDefault()).format(Date(time))

    fun getDateNow(): String = getDate(System.currentTimeMillis())

    /**
     * The weekday of a "yyyy-MM-dd" date, e.g. "Monday"; "" if the text is no such date.
     */
    fun getWeekByDate(date: String): String {
        val parsed = try {
            SimpleDateFormat(PATTERN, Locale.getDefault()).parse(date)
        } catch (e: Exception) {
            null
        } ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)
    }
}
