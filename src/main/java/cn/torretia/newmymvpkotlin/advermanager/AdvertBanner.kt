/*
 * Loads one banner express ad into bannerLL and keeps the layout showing either the rendered ad
 * or, once the user dislikes it, an optional fallback image. showAdvertBanner looks up the slot
 * config, waits on TTAdConfigManager.runWhenReady, builds a one-ad AdSlot sized from the config
 * and requests a banner. bindAdListener attaches listeners to the first loaded ad before render()
 * is called, so the render-success callback can place the ad view. bannerLL is shared by the
 * render and dislike callbacks, and each clears it before adding its own view.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.AdvertDislikeDialog
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 广告的Banner
 **/
class AdvertBanner(private val bannerLL: LinearLayout, private val imageId: Int) {

    fun showAdvertBanner(advertType: String) {
        // With no config for advertType nothing is requested and bannerLL keeps whatever it
        // already shows.
        val advert = AdvertDataType.getAdvertData(advertType) ?: return
        val context = this.bannerLL.context
        // advert_param_0 goes to the readiness gate and advert_param_1 becomes the slot code id;
        // the accepted size falls back to 300 wide and 0 high when the config has no positive
        // width or height.
        TTAdConfigManager.runWhenReady(context, advert.advert_param_0, action = { adManager ->
            val mTTAdNative = adManager.createAdNative(context)
            // 加载广告
            val adSlot = AdSlot.Builder().setCodeId(advert.advert_param_1)
                .setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(
                    AdvertDataType.expressWidth(advert), AdvertDataType.expressHeight(advert)
                ).setAdLoadType(TTAdLoadType.LOAD).build()
            mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    // A failed load is only logged, so the layout is left unchanged.
                    showLog("Banner加载失败: $code $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    if (ads.isEmpty()) {
                        return
                    }
                    // Only the first ad is used. Listeners are bound before render() so that the
                    // render callbacks are in place when rendering reports back.
                    ads[0].setSlideIntervalTime(10000)
                    bindAdListener(ads[0])
                    ads[0].render()
                }
            })
        })

    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                // 广告点击
                showToast(AppClient.appContext.getString(R.string.AdClicked))
            }

            override fun onAdShow(view: View, type: Int) {
                showLog("广告展示")
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                showLog("onRenderFail")
            }

            // Clearing first keeps a single child, so a repeated render or a second
            // showAdvertBanner call replaces the old view instead of stacking it.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // 渲染成功
                bannerLL.removeAllViews()
                bannerLL.addView(view)
            }
        })
        // Dislike handling is attached to every ad. The download listener is attached only when
        // the ad's interaction type is download.
        bindDislike(ad, false)
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        // All download callbacks are empty, so no download progress is shown or tracked here.
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }
        })
    }

    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        val dislikeDialog = AdvertDislikeDialog(bannerLL.context)
        ad.setDislikeDialog(dislikeDialog.setOnDislikeItemClick {
            bannerLL.removeAllViews()
            // Picking a dislike reason removes the ad. A positive imageId puts that drawable in
            // its place; with zero or a negative id the banner stays empty.
            if (imageId > 0) {
                val imageView = ImageView(bannerLL.context)
                imageView.setImageResource(imageId)
                bannerLL.addView(imageView)
            }
        })
    }
}
