/*
 * Holds the ad slot configs and answers lookups by location key for the ad classes. advertList
 * must be set from outside before any lookup; while it is null or empty, every lookup returns
 * null, false or an empty list. The Type constants are the advert_location values that callers
 * pass in.
 */
package cn.torretia.newmymvpkotlin.advermanager

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData

/**
 * 表明当前点的是那一个广告
 */
object AdvertDataType {
    const val TypeBanner: String = "banner" //TabBar轮播的
    const val TypeTabBanner: String = "neirong5" //Tab的轮播
    const val TypeBanner2: String = "cancel" //点击取消会员的广告
    const val TypeBanner3: String = "payed" //会员支付成功的广告

    const val TypeOpen: String = "open" //进去的时候的广告

    const val TypeMainadMulti: String = "mainadmulti" //上方的那一框
    const val TypeActivemulti: String = "activemulti" //主动点击按钮
    const val TypeFinishmulti: String = "finishmulti" //完成
    const val TypeQuitmulti: String = "quitmulti" //退出
    const val TypeVideo: String = "Lock" //锁屏
    const val TypeNeirong1: String = "neirong1" //HTML界面的页面

    var advertList: List<AdvertData>? = null
    /**
     * The whole list is scanned and the last match wins: with two "banner" entries, the second is
     * returned.
     */
    fun getAdvertData(advertDataType: String): AdvertData? {
        val advert = advertList
        var advertData: AdvertData? = null
        if (advert == null || advert.isEmpty()) {
            return null
        }
        advert.forEach {
            if (it.advert_location == advertDataType) {
                advertData = it
            }
        }
        return advertData
    }

    /**
     * The reward video is available only when the TypeVideo entry exists, is_open is non-zero and
     * advert_param_1 is neither null nor blank.
     */
    fun hasRewardVideoAd(): Boolean {
        val advert = getAdvertData(TypeVideo) ?: return false
        return advert.is_open != 0 && !advert.advert_param_1.isNullOrBlank()
    }

    /**
     * Unlike getAdvertData, this returns every matching entry in list order.
     */
    fun getAdvertDataList(advertDataType: String): List<AdvertData> {
        val advert = advertList
        if (advert == null || advert.isEmpty()) {
            return listOf()
        }
        return advert.filter { it.advert_location == advertDataType }
    }

    /**
     * For example, width 0 gives the 300f fallback and width 320 gives 320f. Any non-positive
     * width uses the fallback.
     */
    fun expressWidth(advertData: AdvertData, fallback: Float = 300f): Float {
        return if (advertData.width.toFloat() > 0f) advertData.width.toFloat() else fallback
    }

    /**
     * The fallback is 0f, so an entry without a positive height passes 0 as the accepted height.
     */
    fun expressHeight(advertData: AdvertData, fallback: Float = 0f): Float {
        return if (advertData.height.toFloat() > 0f) advertData.height.toFloat() else fallback
    }

    /**
     * Collects the entries whose advert_type is 0 across all locations, in list order.
     */
    fun getHtmlAdvertData(): List<AdvertData> {
        val result = mutableListOf<AdvertData>()
        if (advertList.isNullOrEmpty()) {
            return result
        }
        advertList?.forEach {
            if (it.advert_type == 0) {
                result.add(it)
            }
        }
        return result
    }
}
