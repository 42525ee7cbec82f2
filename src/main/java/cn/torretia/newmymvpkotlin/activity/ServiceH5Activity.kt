/*
 * Loads the contact URL from AppConst into a WebView through WebViewTool, which also drives the
 * progress bar. The companion fields connect WebViewTool's file chooser to onActivityResult.
 * JavaScript is turned on in onResume and off in onPause.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.webkit.ValueCallback
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityServiceQqBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.serverh5tool.UrlList
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class ServiceH5Activity : BaseActivity<ActivityServiceQqBinding>() {

    companion object {
        /**
         * Public and static so WebViewTool can set them. They hold the pending file chooser
         * callback, dropped at destroy, and the image uri read in onActivityResult.
         */
        var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
        var imageUri: Uri? = null
    }

    override fun initOnclick() {

        // The translucent status flag is set here, along with the back button's click handler that
        // closes the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        binding.ivBreak.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        WebViewTool().setProgressBar(binding.pbNumber).setUrl(AppConst.getContactUrl(),binding.wvAgreement)
    }

    override fun onResume() {
        super.onResume()
        // JavaScript stays enabled only while the screen is in the foreground.
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onPause() {
        super.onPause()
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.wvAgreement.destroy()
        // Drops the pending chooser callback so it is not held after the screen is gone.
        mUploadCallbackAboveL = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK builds a uri array from the intent and imageUri; any
        // other result passes null, which WebView treats as a cancelled chooser.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val uriList = UrlList().getList(data, imageUri)
            mUploadCallbackAboveL?.onReceiveValue(uriList)
        } else {
            mUploadCallbackAboveL?.onReceiveValue(null)
        }
    }
}
