/*
 * Shows the about screen: a fixed version label, links to the user agreement and privacy pages,
 * and a tappable filing-code line when the shared app settings carry a code. Tapping that line
 * opens its query URL in WebViewActivity. Every screen is started from the application context,
 * which is why each intent sets FLAG_ACTIVITY_NEW_TASK.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.view.View
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAboutBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.MyBundleData

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun initData() {
        binding.tvServerCode.text = "版本号:4.7.483"
        setOnClickListener(binding.tvPrivateUrl, binding.tvUserUrl)
        AppConst.advertAppSetData?.let {
            // Stops at the literal string "null" as well as at an empty code, so a code stored
            // from a null value shows nothing and gets no click listener; return@let leaves only
            // this inner block.
            it.F_BeianCode?.let { code ->
                if (code == "null" || code.isEmpty()) return@let
                binding.tvBeiAnCode.text = "ICP备案号:" + code
                binding.tvBeiAnCode.setOnClickListener {
                    // The URL is read again when the line is clicked, so a click does nothing if
                    // F_BeianUrl is null at that moment.
                    AppConst.advertAppSetData?.F_BeianUrl?.let { url ->
                        val intent = Intent(AppClient.appContext, WebViewActivity::class.java)
                            .putExtras(MyBundleData.setKeyData(url, "ICP备案号查询"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppClient.appContext.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // Any clicked view other than tvUserUrl, here tvPrivateUrl, gives false, and that boolean
        // is the only bundle data AgreementActivity receives.
        val isUserAgreement = v.id == binding.tvUserUrl.id
        val intent = Intent(AppClient.appContext, AgreementActivity::class.java)
            .putExtras(MyBundleData.setKeyData(isUserAgreement))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppClient.appContext.startActivity(intent)
    }
}
