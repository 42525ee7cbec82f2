/*
 * Shows a full-screen video ad while an activity is closing, and finishes the activity once the ad
 * is over or cannot be shown. Four paths reach activity.finish(): no config for the type, the
 * activity already finishing when the SDK becomes ready, a load error, and the ad's close
 * callback. On load, interaction and download listeners are bound before the video is shown, so
 * the close event that ends the page is caught. The caller must not finish the activity itself if
 * it wants the ad to appear.
 */
package cn.torretia.newmymvpkotlin.advermanager

import androidx.appcompat.app.AppCompatActivity

import cn.torretia.newmymvpkotlin.tool.showLog

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 *  关闭时候显示广告
 **/
class AdvertClose {
    fun showAdvertClose(activity: AppCompatActivity, advertType: String) {
        val advert = AdvertDataType.getAdvertData(advertType)
        if (advert == null) {
            activity.finish()
            return
        }
        TTAdConfigManager.runWhenReady(activity, advert.advert_param_0, action = { adManager ->
            if (activity.isFinishing) {
                activity.finish()
                // This check runs after the readiness wait because the activity may have started
                // finishing in the meantime; in that case no ad is requested.
                return@runWhenReady
            }
            val mTTAdNative = adManager.createAdNative(activity)
            val adSlot = AdSlot.Builder()
                .setCodeId(advert.advert_param_1)
                .setExpressViewAcceptedSize(
                    AdvertDataType.expressWidth(advert), AdvertDataType.expressHeight(advert)
                ).setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL).setAdLoadType(TTAdLoadType.LOAD).build()

            mTTAdNative.loadFullScreenVideoAd(adSlot, object: TTAdNative.FullScreenVideoAdListener {

                // The activity is finished on a load error, so the user is not left on a page that
                // was meant to close.
                override fun onError(code: Int, message: String) {
                    activity.finish()
                    showLog(message)
                }

                // Neither cached callback acts; the ad is shown as soon as it loads rather than
                // waiting for caching.
                override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                    showLog("onFullScreenVideoCached")
                }

                // Binding comes before showFullScreenVideoAd so that onAdClose is already
                // registered when the video can be closed.
                override fun onFullScreenVideoAdLoad(mTTFullScreenVideoAd: TTFullScreenVideoAd) {
                    bindAdListener(mTTFullScreenVideoAd, activity)
                    mTTFullScreenVideoAd.showFullScreenVideoAd(
                        activity, TTAdConstant.RitScenes.HOME_GIFT_BONUS, null,
                    )
                }

                override fun onFullScreenVideoCached() {

                }
            })
        })

    }

    private fun bindAdListener(ad: TTFullScreenVideoAd, activity: AppCompatActivity) {

        ad.setFullScreenVideoAdInteractionListener(
            object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                }

                override fun onAdVideoBarClick() {
                }

                // On the success path this is the only exit: skipping or completing the video does
                // not finish the activity, only closing the ad does.
                override fun onAdClose() {
                    // 广告关闭后退出页面
                    activity.finish()
                }

                override fun onVideoComplete() {
                }

                override fun onSkippedVideo() {
                }
            }
        )

        // The download callbacks are empty, so downloads are not tracked here.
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

}
