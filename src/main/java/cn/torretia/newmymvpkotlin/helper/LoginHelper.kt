/*
 * Starts QQ or WeChat login from an activity and reports through the shared static loginCall. QQ
 * goes through Tencent.login with iUiListener, which parses the response JSON into BinderUserData.
 * WeChat only sends an auth request, and nothing here receives its answer. Outcomes are dropped
 * when loginCall is unset.
 */
package cn.torretia.newmymvpkotlin.helper

import android.app.Activity
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * QQ / 微信 登录
 */
class LoginHelper(private val activity: Activity) {

    companion object {
        /**
         * Receives the login outcome: the user data, or an error text.
         */
        var loginCall: BaseViewCustom<BinderUserData>? = null
    }

    val iUiListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            // A parse failure and a null response both become null, and are reported as a QQ login
            // failure instead of being thrown.
            val data: BinderUserData? = try {
                Gson().fromJson(response?.toString(), BinderUserData::class.java)
            } catch (e: Exception) {
                null
            }
            if (data == null) {
                loginCall?.getMessage("QQ登录失败")
            } else {
                loginCall?.getSuccessful(data)
            }
        }

        override fun onError(error: UiError) {
            loginCall?.getMessage("QQ登录失败：${error.errorMessage}")
        }

        override fun onCancel() {
            loginCall?.getMessage("已取消QQ登录")
        }
    }

    fun loginQQ() {
        Tencent.createInstance(AppConst.QqAPP_ID, activity.applicationContext)
            .login(activity, "all", iUiListener)
    }

    fun loginWx() {
        val api = WXAPIFactory.createWXAPI(activity, AppConst.WxAPP_ID, true)
        api.registerApp(AppConst.WxAPP_ID)
        // When WeChat is missing, no request is sent and the caller gets a message instead.
        if (!api.isWXAppInstalled) {
            loginCall?.getMessage("您还没有安装微信")
            return
        }
        val req = SendAuth.Req()
        // The state value travels with the request so the reply can be matched to it.
        req.scope = "snsapi_userinfo"
        req.state = AppConst.WxState
        api.sendReq(req)
    }
}
