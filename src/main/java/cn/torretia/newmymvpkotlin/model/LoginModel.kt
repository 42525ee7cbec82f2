/*
 * Starts a WeChat or QQ login, chosen by the flag stored under key "0". getData first sets the
 * static LoginHelper.loginCall so its callbacks exist, then builds the helper from the current
 * Activity. getIUiListener reads the lateinit helper, so calling it before getData throws.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.helper.LoginHelper
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.tool.showToast
import com.tencent.tauth.IUiListener

class LoginModel : BaseModel<String>() {
    private lateinit var loginHelper: LoginHelper

    fun getIUiListener(): IUiListener {
        return loginHelper.iUiListener
    }

    override fun getData(map: HashMap<String, Any?>) {
        super.getData(map)
        // Key "0" must hold a non-null Boolean, or the cast throws.
        val isWx = map["0"] as Boolean
        LoginHelper.loginCall = BaseViewCustom<BinderUserData>({
            showToast("$it")
        }, {
            postMessage(it)
        })

        loginHelper = LoginHelper(getActivity()!!)

        if (isWx) {
            loginHelper.loginWx()
        } else {
            loginHelper.loginQQ()
        }
    }
}
