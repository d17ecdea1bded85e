package com.pelrera.app.helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

const val FULL = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ"
const val STANDARD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
const val TIMEZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
const val TIMEZONE_FORMAT_V2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val DETAILED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
const val TIME_FORMAT = "HH:mm"
const val DAY_MONTH_FORMAT = "dd MMMM"
const val LONG_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss"
const val DAY_MONTH_SHORT_FORMAT = "dd/MM"
const val SHORT_REVERSED = "yyyyMMdd"
/**
 * These are Int milliseconds. DAY_MILLISECONDS is 86,400,000, so multiplying it by 25 or more days
 * overflows Int.
 */
const val SECOND_MILLISECONDS = 1000
const val MINUTE_MILLISECONDS = 60 * SECOND_MILLISECONDS
const val HOUR_MILLISECONDS = 60 * MINUTE_MILLISECONDS
const val DAY_MILLISECONDS = 24 * HOUR_MILLISECONDS
const val TIME_ZONE = "GMT"

object Times {

    /**
     * @param stringDate Date to parse
     * @param inputFormat Format of [stringDate]
     * @param timeZone [TimeZone] in which [stringDate] is parsed
     */
    fun parseToCalendar(
        stringDate: String,
        inputFormat: String,
        timeZone: TimeZone = TimeZone.getTimeZone(TIME_ZONE)
    ): Calendar {
        val calendar = Calendar.getInstance()
        // Locale.US keeps parsing independent of the device language for digits and month names.
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale.US)
        inputDateFormat.timeZone = timeZone
        // Throws ParseException when the start of stringDate does not match inputFormat.
        // Calendar.getInstance uses the device zone, so its fields read in local time.
        calendar.time = inputDateFormat.parse(stringDate)
        return calendar
    }

    /**
     * @param stringDate Date to parse
     * @param inputFormat Format of [stringDate]
     * @param outputFormat Format of the date being returned
     * @param timeZone [TimeZone] in which [stringDate] is parsed
     */
    @JvmOverloads
    fun formatDate(
        stringDate: String,
        inputFormat: String,
        outputFormat: String,
        timeZone: TimeZone = TimeZone.getTimeZone(TIME_ZONE)
    ): String {
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale.US)
        inputDateFormat.timeZone = timeZone
        val date = inputDateFormat.parse(stringDate)
        // Output uses the device locale and default time zone. For example, "10:00" parsed as GMT
        // with TIME_FORMAT prints "11:00" on a GMT+1 device.
        return SimpleDateFormat(outputFormat, Locale.getDefault()).format(date)
    }
}
