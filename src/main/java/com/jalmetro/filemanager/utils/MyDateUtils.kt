package com.jalmetro.filemanager.utils

import android.app.PendingIntent
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates use Locale.US, so the digits stay ASCII in every locale. Times follow the device's default
 * time zone: currentDayDatetime(9) gives today at 09:00:00.000 there.
 */
object MyDateUtils {

    /**
     * Today as yyyy-MM-dd. Callers join it with ':' and '&' and split on them, so it holds neither.
     */
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)

    /**
     * "month" gives the month (MM), anything else the day of the month (dd).
     */
    fun getCurrentMonthOrDay(type: String): String =
        SimpleDateFormat(if (type == "month") "MM" else "dd", Locale.US).format(Calendar.getInstance().time)

    /** Today at 00:00 local time, in milliseconds. */
    fun currentDayZero(): Long = currentDayDatetime(0)

    /** Today at hour:00 local time, in milliseconds. */
    fun currentDayDatetime(hour: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** API 31+ rejects a PendingIntent without a mutability flag, so FLAG_IMMUTABLE is added there. */
    fun returnIntentFlag(flag: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flag or PendingIntent.FLAG_IMMUTABLE else flag
}
