/*
 * Holds app-wide settings. IDs, secrets and policy links are read from string resources, the
 * server address comes from a system property with a fallback, and the ad limits sit in mutable
 * fields. setAdvertAppSet stores the FreeTimeModel, saves it as JSON and copies its values into
 * the F_ fields, which keep their defaults until then. getContactUrl builds a customer-service
 * link from that model and the current user. It gives guests a locally saved id so the same guest
 * is sent each time.
 */
package cn.torretia.newmymvpkotlin.tool

import android.net.Uri
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.adv2.FreeTimeModel
import cn.torretia.newmymvpkotlin.base.AppClient

import com.google.gson.Gson

object AppConst {
    /**
     * These are read when the object is first used, so AppClient.appContext must already be set by
     * then.
     */
    val WxAPP_ID = AppClient.appContext.getString(R.string.WxAppId)
    val WxAPP_SECRET = AppClient.appContext.getString(R.string.WxAppSecret)
    val QqAPP_ID = AppClient.appContext.getString(R.string.TencentAppId)
    val QqAPP_SECRET = AppClient.appContext.getString(R.string.TencentSecret)
    val privateUrl = AppClient.appContext.getString(R.string.PrivateUrl)
    val userUrl = AppClient.appContext.getString(R.string.UserUrl)
    const val WxState = "diandi_wx_login"
    //API服务器与广告服务器的地址
    val serverUrl: String = System.getProperty("app.server.url") ?: "https://server.filesos.example/"
    const val isNoRecover = true
    //个人信息清单
    const val userManifestUrl = "http://www.docs-host.example/932f9522-973c-4cec-b7a3-4d771e6e9524.html"
    //第三方共享个人信息清单
    const val userManifestShareUrl = "http://www.docs-host.example/2083d87b-5885-4041-9cfa-948d022d2cad.html"

    //广告配置-相关参数
    var advertAppSetData: FreeTimeModel? = null

    /**
     * These defaults apply until setAdvertAppSet is called.
     */
    var F_DisagreeADShow = 5;//不同意隐私政策弹窗页，广告展示次数
    var F_AdActiveSecond = 1;//广告激活倒计时（秒）
    var F_EnabledMark = 2;//1启用开屏广告  2启用进入APP广告
    var F_NoAdTimes = 2;//免广告次数（非付费模式）
    var F_ViewAdTimes = 2;//看广告送免广告次数（非付费模式）
    var F_ViewJLAdMax = 5;//每天能观看激励视频广告次数
    var F_ViewAllAdMax = 10;//每天能观看插屏广告次数

    //配置APP广告设置
    fun setAdvertAppSet(appSet: FreeTimeModel){
        advertAppSetData = appSet
        // The model is saved under the key "advertAppSet"; this object only writes that key.
        AppClient.sharedPf.setDataString("advertAppSet",Gson().toJson(advertAppSetData))
        F_DisagreeADShow = appSet.F_DisagreeADShow;
        F_AdActiveSecond = appSet.F_AdActiveSecond;
        F_EnabledMark = appSet.F_EnabledMark;
        F_NoAdTimes = appSet.F_NoAdTimes;
        F_ViewAdTimes = appSet.F_ViewAdTimes;
        F_ViewJLAdMax = appSet.F_ViewJLAdMax;
        F_ViewAllAdMax = 10;
    }

    fun getContactUrl(): String {
        // The link is built only from the saved model, so an empty string means no ad settings
        // have been received yet.
        if(advertAppSetData == null) return ""
        val mData = advertAppSetData!!
        // 基础链接
        val baseLink = mData.custom_url
        //app名字
        val app_name = AppClient.appContext.resources.getString(R.string.app_name)
        //用户id
        var userid = AppClient.userData.userid
        //设备id
        val devId = AppClient.userData.my_device_id
        //用户头像
        var user_avatar: String
        //用户昵称
        var user_name: String
        //用户id为0表示游客
        if(userid == "0"){
            // For a guest, the stored "newUserid" is used. The literal "null" is treated the same
            // as a missing value.
            userid = AppClient.sharedPf.getDataString("newUserid")
            if(userid == "null" || userid.isEmpty()){
                //游客id，只需要第一次生成，后边保存本地复用
                //用时间戳
                val nowTime = System.currentTimeMillis()
                // The current time in milliseconds becomes the guest id the first time one is
                // needed.
                userid = "$nowTime"
            }
            // The guest id is written back on every call, even when it has not changed.
            AppClient.sharedPf.setDataString("newUserid",userid)
        }
        // For a logged-in user, the account id replaces any guest id chosen above. Otherwise a
        // fixed placeholder avatar and the nickname "游客" are sent.
        if(AppClient.userData.isLogin){
            userid = AppClient.userData.userid
            user_avatar = AppClient.userData.avatar
            user_name = AppClient.userData.userName
        }else{
            user_avatar = "https://resource.avatar-host.example/chat/imgs/ic_yonghu.png"
            user_name = "游客"
        }
        //官方客服id
        val custom_id = mData.custom_id
        //官方客服昵称
        val custom_nickname = mData.custom_nickname
        //官方客服头像
        val custom_avatar = mData.custom_avatar
        //包名
        val packName = "com.cmrtech.filesos"
        //版本号
        val ver = "4.7.483"
        // Names and avatar links are encoded, so spaces or & in them stay inside their parameter.
        return "$baseLink?user_id=$userid&device_id=$devId&avatar=${Uri.encode(user_avatar)}&nickname=" +
                "${Uri.encode(user_name)}&package_name=$packName&custom_id=$custom_id&custom_nickname=" +
                "${Uri.encode(custom_nickname)}&custom_avatar=${Uri.encode(custom_avatar)}&app_name=$app_name&app_version=" +
                "$ver&custom_img=${mData.custom_id}"
    }

}
