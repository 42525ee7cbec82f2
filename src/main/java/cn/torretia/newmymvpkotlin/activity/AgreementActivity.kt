/*
 * Shows one of two agreement pages in a WebView. The title and URL are chosen from the bundle
 * flag, and loading progress is shown in pbNumber. The WebView is torn down when the screen is
 * destroyed.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

/**
 * Bundle value 0 true shows the user agreement, false (or missing) the privacy policy.
 */
class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {

    override fun initData() {
        // Comparing with true turns a missing or non-Boolean value into false.
        val isUser = getBundleData(0) == true
        binding.llTitle.titleView.text =
            getString(if (isUser) R.string.agreementUserTitle else R.string.agreementPrivateTitle)
        WebViewTool().setProgressBar(binding.pbNumber)
            .setUrl(if (isUser) AppConst.userUrl else AppConst.privateUrl, binding.wvAgreement)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the binding is still in place.
        binding.wvAgreement.destroy()
        super.onDestroy()
    }
}
