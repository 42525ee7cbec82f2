/*
 * Sets up a WebView for one page. The chained setters store an optional progress bar and an
 * optional site filter. setUrl then enables scripts and DOM storage, installs clients that read
 * those fields, and loads the url. Links outside the filter leave for an outside app, and progress
 * drives the bar. A file input opens a chooser with a camera option, and the result goes back
 * through ServiceH5Activity's static callback and image uri.
 */
package cn.torretia.newmymvpkotlin.tool.serverh5tool

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity
import java.io.File

class WebViewTool {
    private var progressBar: ProgressBar? = null

    /**
     * When set, only links containing it stay in the WebView; others open in the browser.
     */
    private var webSite: String? = null

    fun setProgressBar(bar: ProgressBar): WebViewTool {
        progressBar = bar
        return this
    }

    fun setWebSite(site: String): WebViewTool {
        webSite = site
        return this
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setUrl(url: String, webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // The clients read progressBar and webSite each time a callback fires, so setters called
        // after setUrl still take effect.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // With no filter, every link loads inside the view. With one, a substring match
                // anywhere in the link's url keeps it inside.
                val site = webSite ?: return false
                val link = request.url.toString()
                if (link.contains(site)) return false
                view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.let {
                    it.progress = newProgress
                    // The bar hides once progress reaches 100 and shows again when a later load
                    // reports less.
                    it.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }

            // Only ServiceH5Activity takes the picked files back (its onActivityResult, code 1).
            override fun onShowFileChooser(
                view: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning false leaves the file request to the WebView's default handling.
                val activity = view.context as? ServiceH5Activity ?: return false
                ServiceH5Activity.mUploadCallbackAboveL = filePathCallback
                // The camera writes here; UrlList falls back to this uri when no file was picked.
                val photo = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera/" + System.currentTimeMillis() + ".jpg"
                )
                // mkdirs creates DCIM/Camera if it is missing, so the camera has a folder to write
                // into.
                photo.parentFile?.mkdirs()
                ServiceH5Activity.imageUri = Uri.fromFile(photo)
                // The file:// uri goes to the camera app (as in GetTextChooseActivity).
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, ServiceH5Activity.imageUri)
                // The page's own chooser intent, built from the input's parameters, is wrapped so
                // that the camera capture appears as one more choice.
                val chooser = Intent.createChooser(fileChooserParams.createIntent(), null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
                activity.startActivityForResult(chooser, 1)
                return true
            }
        }
        webView.loadUrl(url)
    }
}
