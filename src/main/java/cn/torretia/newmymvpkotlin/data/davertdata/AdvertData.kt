package cn.torretia.newmymvpkotlin.data.davertdata

import java.io.Serializable

/**
 * One advert entry of the advert server's list. Serializable because MainActivity hands web-tab
 * entries to HtmlFragment in a Bundle.
 */
data class AdvertData(
    var aid: String = "",
    var advert_location: String = "",
    var advert_type: Int = 0,
    var advert_title: String = "",
    var is_open: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var advert_param_0: String = "",
    var advert_param_1: String = "",
    var advert_param_2: String = "",
    var advert_param_3: String = "",
    var advert_param_4: String = "",
) : Serializable
