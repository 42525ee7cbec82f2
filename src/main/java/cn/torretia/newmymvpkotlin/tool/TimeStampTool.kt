/*
 * Formats and parses dates using a set of pattern constants. Millisecond values go through
 * SimpleDateFormat with the device's default locale and time zone, while ISO offset strings go
 * through java.time on API 26 and later.
 */
package cn.torretia.newmymvpkotlin.tool

import android.os.Build

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

object TimeStampTool{


    //---------------格式化日期格式---------------
    const val formatYMDH = "yyyy-MM-dd HH"
    const val formatYMDGG = "yyyy-MM-dd"
    const val formatYMD = "yyyy年MM月dd日"
    const val formatMD = "MM月dd日"
    const val formatMDEEE = "MM月dd日 EEEE"
    const val formatHM = "HH:mm"
    const val formatHMS = "HH:mm:ss"
    /**
     * Lowercase hh is the 12-hour clock, so pair it with formatA to get the AM/PM marker.
     */
    const val formathm = "hh:mm"
    const val formatH = "HH"
    const val formatYMDEEE = "yyyy-MM-dd EEE"
    const val formatYMDEEEE = "yyyy-MM-dd EEEE"
    const val formatWeek3 = "EEE"
    const val formatWeek4 = "EEEE"
    const val formatYMDHMS = "yyyy-MM-dd HH:mm:ss"
    const val formatHttp = "yyyyMMdd"
    const val formatA = "a"

    /**
     * 传入一个时间戳
     * 传入一个格式
     * 如：TimeStampTool.getTimeDateString(System.currentTimeMillis(),TimeStampTool.formatYMDHMS);
     */
    fun getTimeDateString(time: Long,format:String): String {
        val dateFormat = SimpleDateFormat(format)
        return dateFormat.format(Date(time))
    }

    /**
     * 传入一个带时区偏移的时间字符串--Api26
     * 传入一个格式
     */
    fun getTimeDateString(time: String,format:String): String {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // Parsing into LocalDateTime drops the offset, so the wall-clock time is kept as
            // written: 10:30+02:00 with formatHM gives 10:30. Below API 26 the method returns an
            // empty string.
            val localTime = LocalDateTime.parse(time, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            return localTime.format(DateTimeFormatter.ofPattern(format))
        }
        return ""
    }

    private fun getTime(originalTime: String,format: String): String {
        val zonedDateTime = ZonedDateTime.parse(originalTime);
        // Converting keeps the same instant, so a time of 00:00Z becomes 08:00 in GMT+8.
        val zoneId = ZoneId.of("GMT+8");
        val cstDateTime = zonedDateTime.withZoneSameInstant(zoneId);
        return cstDateTime.format(DateTimeFormatter.ofPattern(format));
    }

    /**
     * 传入yyyy-MM-dd格式的日期字符串，转为毫秒时间戳
     */
    @Throws(ParseException::class)
    fun getTimeLong(str_date: String): Long {
        var date: Date? = SimpleDateFormat("yyyy-MM-dd").parse(str_date)
        // The result is in milliseconds, taken at midnight of that day in the default time zone.
        return date?.time?:0
    }

    /**
     * 获取一个时间字符串并转成时间戳
     */
    fun getTimeLongString(str_date: String): Long {
        val date = Date(str_date)
        // Dividing by 1000 makes this return seconds, unlike getTimeLong. The string is read by
        // the legacy Date(String) parser.
        return date.time / 1000
    }
}
