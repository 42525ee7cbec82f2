/*
 * Mutable holder for ad counters and limits, plus a custom entry's id, nickname, avatar, image and
 * URL, and Beian URL and code.
 */
package cn.torretia.newmymvpkotlin.advermanager.adv2

/**
 * No field has a default, so callers must supply all fourteen values.
 */
data class FreeTimeModel(
    var F_DisagreeADShow:Int,
    var F_AdActiveSecond:Int,
    var F_EnabledMark:Int,
    var F_NoAdTimes: Int,//无广告次数
    var F_ViewAdTimes: Int, //有广告次数

    var F_ViewJLAdMax: Int,
    var F_ViewAllAdMax: Int,

    var custom_id: Int,
    var custom_nickname: String,
    var custom_avatar: String,
    var custom_img: Int,
    var custom_url: String,
    var F_BeianUrl: String,
    var F_BeianCode: String,

    )
