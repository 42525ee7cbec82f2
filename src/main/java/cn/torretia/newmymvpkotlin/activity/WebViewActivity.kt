/*
 * Loads the URL from the launch bundle into a WebView, shows the second bundle value as the title
 * and reports load progress on a bar, then destroys the WebView when the activity ends.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityWebviewBinding
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun initData() {
        val url = getBundleData(0).toString()
        // A missing title becomes an empty string.
        val title = getBundleData(1) ?: ""
        binding.llTitle.titleView.text = title.toString()
        WebViewTool().setProgressBar(binding.pbNumber).setUrl(url, binding.wvAgreement)

    }

    override fun onDestroy() {
        binding.wvAgreement.destroy()
        super.onDestroy()
    }
}
