/*
 * Limits each ad type to one showing per calendar day by keeping the day of its last showing as a
 * yyyyMMdd string in a private preferences file. canShowAdvert compares that stored string with
 * today's, recordShowTime writes today's string, and clearShowRecord removes it so the next check
 * passes again. Callers record a showing after it happens; until then the check keeps returning
 * true.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.content.SharedPreferences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AdvertTimeManager {
    private const val PREF_NAME = "advert_show_dates"

    fun canShowAdvert(context: Context, advertType: String): Boolean {
        val lastShowDate = getLastShowDate(context, advertType)
        val currentDate = getCurrentDate()
        // No stored day for this type means it has never been recorded, or was cleared, so it may
        // show.
        return if (lastShowDate.isNullOrEmpty()) {
            true
        } else {
            // This is a plain string comparison, so any stored day other than today, earlier or
            // later, allows a showing.
            lastShowDate != currentDate
        }
    }

    /**
     * 记录广告显示日期
     */
    fun recordShowTime(context: Context, advertType: String) {
        val currentDate = getCurrentDate()
        // apply() writes to disk in the background, but later reads of the same preferences
        // already see the new value.
        getSharedPreferences(context).edit().putString(getKeyForType(advertType), currentDate).apply()
    }
    /**
     * 清除记录
     */
    fun clearShowRecord(context: Context, advertType: String) {
        getSharedPreferences(context).edit().remove(getKeyForType(advertType)).apply()
    }
    /**
     * 广告类型
     */
    object AdvertType {
        //开屏
        const val SPLASH = "splash_ad"
        //插屏
        const val INTERSTITIAL = "interstitial_ad"
        /**
         * Each of these constants gets its own key, so each keeps its own once-a-day limit.
         */
        const val AD1 = "interstitial_ad1"
        const val AD2 = "interstitial_ad2"
        const val AD3 = "interstitial_ad3"
    }

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    private fun getLastShowDate(context: Context, advertType: String): String? {
        return getSharedPreferences(context).getString(getKeyForType(advertType), null)
    }

    private fun getKeyForType(advertType: String): String {
        // For example, SPLASH maps to the key "last_advert_show_date_splash_ad".
        return "last_advert_show_date_$advertType"
    }

    private fun getCurrentDate(): String {
        // The device's default time zone decides where one day ends.
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return format.format(Date())
    }
}
