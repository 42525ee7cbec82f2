/*
 * Shows the login screen. Two agreement links open AgreementActivity, and a tap on any other
 * registered view starts a login through LoginPresenter once the agreement box is checked. The
 * presenter answers through getMessage on failure or getSuccessful on success. Both close the
 * loading dialog opened before the request, and success also finishes the screen. onActivityResult
 * passes the QQ result codes to the Tencent SDK with the presenter's iUiListener, which is how a
 * QQ login result gets back to the presenter.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.View

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityLoginBinding
import cn.torretia.newmymvpkotlin.presenter.LoginPresenter
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast

import com.tencent.tauth.Tencent

class LoginActivity : BaseMVPActivity<ActivityLoginBinding, String, LoginPresenter>() {

    override fun initData() {
        setOnClickListener(binding.tvQQLogin,binding.tvWxLogin,binding.tvLoginUser,binding.tvLoginPrivate)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        when(v.id){
            // The NEW_TASK flag is needed because the activity is started from the application
            // context, not from this activity. The extra true selects the user agreement, and
            // false (below) selects the private one.
            binding.tvLoginUser.id -> AppClient.appContext.startActivity(Intent(AppClient.appContext, AgreementActivity::class.java)
                .putExtras(MyBundleData.setKeyData(true))
                .apply {
                    flags = FLAG_ACTIVITY_NEW_TASK
                })
            binding.tvLoginPrivate.id -> AppClient.appContext.startActivity(Intent(AppClient.appContext, AgreementActivity::class.java)
                .putExtras(MyBundleData.setKeyData(false))
                .apply {
                    flags = FLAG_ACTIVITY_NEW_TASK
                })
            else -> {
                if(binding.isAgreement.isChecked){
                    DialogManagerTool.openLoadingDialog(this, getString(R.string.dialogLoginToast))
                    // The flag is true only for tvWxLogin, so tvQQLogin and any other view that
                    // reaches this branch count as the non-WeChat login.
                    presenter.startGetData(v.id == binding.tvWxLogin.id)
                }else{
                    showToast(getString(R.string.pleaseAg))
                }
            }
        }
    }

    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    override fun getSuccessful(data: String) {
        DialogManagerTool.dismissLoadingDialog()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Tencent QQ login result codes
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, presenter.iUiListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
