/*
 * Loads a full-screen video ad used as an interstitial and shows it on the given activity once it
 * has loaded. advertPlaqueShow looks up the ad data and waits for the SDK manager through
 * TTAdConfigManager.runWhenReady. It then builds a real-time-load slot and requests the ad; on
 * load it calls bindAdListener and shows the ad. Unlike the splash flow, nothing calls back to the
 * caller, and failures and ad events are only logged.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity

import cn.torretia.newmymvpkotlin.tool.showLog

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTAdNative

class AdvertPlaque(){

    /**
     * 插屏广告入口方法
     */
    fun advertPlaqueShow(activity: Activity, advertType: String) {
        // An unknown ad type or a finishing activity ends the call silently, without a log.
        val advertData = AdvertDataType.getAdvertData(advertType) ?: return
        if (activity.isFinishing) {
            return
        }
        //初始化组件 context appId
        TTAdConfigManager.runWhenReady(activity, advertData.advert_param_0) { ttAdManager ->
            if (activity.isFinishing) return@runWhenReady
            // The express view size comes from the AdvertDataType helpers for this ad data.
            // Orientation is vertical, and TTAdLoadType.LOAD requests a real-time load.
            val adSlot = AdSlot.Builder()
                    // 广告位id
                    .setCodeId(advertData.advert_param_1)
                    .setExpressViewAcceptedSize(AdvertDataType.expressWidth(advertData), AdvertDataType.expressHeight(advertData))
                    .setSupportDeepLink(true)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setAdLoadType(TTAdLoadType.LOAD)//实时加载
                    .build()
            // A new ad native is created from the ready manager on every call.
            ttAdManager.createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                // Load errors are only logged; nothing is retried and the caller is not told.
                override fun onError(code: Int, message: String) {
                    showLog("插屏加载失败: $code $message")
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    // Listeners are bound before the ad is shown, so the first show event is
                    // caught.
                    bindAdListener(ad)
                    // The activity can start finishing while the ad loads. In that case showing is
                    // skipped, although the listeners are already bound.
                    if (!activity.isFinishing) {
                        ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.HOME_GIFT_BONUS, null)
                    }
                }

                // The listener declares both cached callbacks, and only the one-argument form
                // logs.
                override fun onFullScreenVideoCached() {

                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    showLog("onFullScreenVideoCached()")
                }



            })
        }

    }


    /**
     * 插屏
     */
    internal fun bindAdListener(ad: TTFullScreenVideoAd) {
        // Each interaction callback only logs its event name, so closing the ad triggers no
        // further action here.
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                showLog("插屏onAdShow()")
            }

            override fun onAdVideoBarClick() {
                showLog("插屏onAdVideoBarClick()")
            }

            override fun onAdClose() {
                showLog("插屏onAdClose()")
            }

            override fun onVideoComplete() {
                showLog("插屏onVideoComplete()")
            }

            override fun onSkippedVideo() {
                showLog("插屏onSkippedVideo()")
            }
        })
        // Every download callback is empty, so download progress for promoted apps is ignored
        // here.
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
