package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.LoginModel
import com.tencent.tauth.IUiListener

class LoginPresenter : BasePresenter<String>() {
    override fun getBaseModel(): Any = LoginModel()

    // The QQ login listener, there once a login has started
    val iUiListener: IUiListener
        get() = (model as LoginModel).getIUiListener()
}
