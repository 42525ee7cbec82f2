/*
 * Confirmation dialog that ends the current login, either by cancelling the account or by logging
 * out, depending on the flag. onStart picks the title from that flag, so setExit must be called
 * before show for the text to match the action. Tapping the OK view opens the shared loading
 * dialog and enqueues the matching request. Both request outcomes close the loading dialog and
 * this one, and only success clears the stored login state. Any other registered click just
 * dismisses.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import retrofit2.Call
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import cn.torretia.newmymvpkotlin.databinding.DialogCancelExitBinding
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.showToast

class CancelExitDialog(context: Context) :
    BaseDialog<DialogCancelExitBinding>(context, R.style.Dialog_Fullscreen) {

    /**
     * Defaults to true, so without a setExit call the OK button logs out rather than cancels.
     */
    private var isExit = true

    /**
     * Returns this, typed as Dialog, so a caller can chain setExit(false).show().
     */
    fun setExit(isExit: Boolean): Dialog {
        this.isExit = isExit
        return this
    }

    override fun initListener() {
        setOnClickListener(
            binding.tvCEBreak, binding.tvCEOk
        )
    }

    override fun initDate() {
        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
        binding.tvCETitle.text = if (!isExit) context.getString(R.string.iscancelToast) else
            context.getString(R.string.isexitToast)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvCEOk.id) {
            // The loading dialog opened here stays up until one of the callbacks in endLogin
            // closes it.
            DialogManagerTool.openLoadingDialog(context, context.getString(R.string.dialogLoginToast))
            if (isExit) {
                exitLogin()
            } else {
                cancelLogin()
            }
        } else {
            dismiss()
        }
    }

    private fun cancelLogin() {
        endLogin(LiyaoRetrofitManager.apiRequest.cancel())
    }
    //退出
    private fun exitLogin() {
        endLogin(LiyaoRetrofitManager.apiRequest.loginOut())
    }

    // Either way the account ends here: back to a guest (user id "0", the guest id AppConst reads).
    private fun endLogin(call: Call<BaseContentBean<Any>>) {
        call.enqueue(LiyaoRequsetCallBack(
            successful = {
                AppClient.userData.isLogin = false
                AppClient.userData.userid = "0"
                AppClient.userData.token = ""
                DialogManagerTool.dismissLoadingDialog()
                dismiss()
            },
            error = {
                DialogManagerTool.dismissLoadingDialog()
                showToast(it)
                dismiss()
            }))
    }
}
