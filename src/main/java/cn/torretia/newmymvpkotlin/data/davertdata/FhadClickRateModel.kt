package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * A show, click or error report posted to the advert server as JSON.
 */
data class FhadClickRateModel(
    var f_CreateUserId: String?,
    var f_AppName: String?,
    var f_Channel: String?,
    var f_Oaid: String?,
    var f_InfoId: String?,
    var f_Info1: String?,//展示、点击、异常
    var f_Info2: String?,//异常信息
    var f_VersionCode: Int,
)
