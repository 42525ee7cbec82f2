/*
 * Loads and shows a rewarded video ad for one advert type, then reports a true/false outcome
 * through tfInterface.tfChoose. showAdvertVideo resets the retry state and calls loadAdvertVideo,
 * which builds an ad slot from AdvertDataType and waits on TTAdConfigManager.runWhenReady before
 * asking the SDK to load. A loaded ad gets its interaction listener and is shown at once. Load
 * errors go to handleLoadFailure, which either posts loadAdvertVideo again on the main-thread
 * handler or gives up. The retry counter, the queued runnable and the completion and error flags
 * are shared across these callbacks, and destroy removes any retry still queued.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class AdvertVideo(private val activity: AppCompatActivity, private val tfInterface: TFInterface) {
    // 配置参数
    private var maxRetryCount = 0
    /**
     * Delay in milliseconds before a queued retry calls loadAdvertVideo again.
     */
    private val retryDelay = 100L

    // 状态管理
    private var currentRetryCount = 0
    /**
     * Set by onVideoComplete and overwritten by onRewardVerify; onAdClose reads it to choose the
     * result.
     */
    private var isVideoCompleted = false
    /**
     * Set when onVideoError has already reported false, so onAdClose does not report a second
     * time.
     */
    private var isVideoError = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only the latest queued retry, so cancelRetry can remove it from mainHandler.
     */
    private var retryRunnable: Runnable? = null

    /**
     * Resetting first means each request starts from zero retries and drops any retry still queued
     * by an earlier call.
     */
    fun showAdvertVideo(advertType: String) {
        resetRetryState()
        loadAdvertVideo(advertType)
    }

    private fun loadAdvertVideo(advertType: String) {
        // Missing advert data ends the request at once with tfChoose(true), and the SDK is never
        // called.
        val advertData = AdvertDataType.getAdvertData(advertType) ?: run {
            tfInterface.tfChoose(true)
            cn.torretia.newmymvpkotlin.tool.showLog( "广告数据获取失败")
            return
        }

        // 广告位配置，横向素材用横屏（2），否则竖屏（1）
        val adSlot = AdSlot.Builder()
            .setCodeId(advertData.advert_param_1)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setExpressViewAcceptedSize(500f, 500f)
            .setUserID("")
            .setMediaExtra("")
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(if (advertData.width > advertData.height) 2 else 1)
            .build()


        // 加载激励视频
        TTAdConfigManager.runWhenReady(activity, advertData.advert_param_0){
            // The SDK may only become ready after the activity has started finishing; in that case
            // the request ends with false instead of loading.
            if (activity.isFinishing) {
                tfInterface.tfChoose(false)
                return@runWhenReady
            }
            it.createAdNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(errorCode: Int, errorMsg: String) {
                    val errorInfo = "代码=$errorCode, 信息=$errorMsg"
                    cn.torretia.newmymvpkotlin.tool.showLog( "广告加载错误: $errorInfo")
                    // Each load error is reported with this slot's code id before the retry
                    // decision is made.
                    Fhad_HttpMethodUtils.clickRateErrorCode(activity,advertData.advert_param_1,"异常", "$errorCode : $errorMsg")
                    handleLoadFailure(advertType, "广告加载错误: $errorInfo")
                }
                override fun onRewardVideoCached() {
                    cn.torretia.newmymvpkotlin.tool.showLog( "广告缓存完成")
                }
                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                    cn.torretia.newmymvpkotlin.tool.showLog( "广告加载成功，准备展示")
                    // Clears any retry still queued, so it cannot start a second load after this
                    // success.
                    cancelRetry()
                    // The listener is attached before showing so no callbacks are missed.
                    // Attaching it also resets the completion and error flags for this ad.
                    setupAdListener(ttRewardVideoAd)

                    // 展示广告（保持使用已加载的广告实例）
                    // The show is reported once, in onAdShow.
                    ttRewardVideoAd.showRewardVideoAd(activity)
                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                    cn.torretia.newmymvpkotlin.tool.showLog( "广告缓存完成（带广告实例）")
                }
            })
        }

    }

    /**
     * Counts this failure. It then either schedules another load after retryDelay, or reports
     * tfChoose(true) once the count is above maxRetryCount.
     */
    private fun handleLoadFailure(advertType: String, errorMsg: String) {
        currentRetryCount++

        if (currentRetryCount <= maxRetryCount) {
            cn.torretia.newmymvpkotlin.tool.showLog( "广告加载中，请耐心等待...")
            // The log line appears on every retry. The toast appears only on the fifth failure,
            // and only when maxRetryCount is at least 5.
            if (currentRetryCount == 5) {
                cn.torretia.newmymvpkotlin.tool.showToast( "广告加载中，请耐心等待...")
            }

            // Each attempt calls loadAdvertVideo again, so the advert data and the ad slot are
            // rebuilt for every retry.
            retryRunnable = Runnable { loadAdvertVideo(advertType) }
            mainHandler.postDelayed(retryRunnable!!, retryDelay)
        } else {
            tfInterface.tfChoose(true)
        }
    }

    private fun resetRetryState() {
        currentRetryCount = 0
        cancelRetry()
    }

    /**
     * Does nothing when no retry is queued; otherwise it removes the retry from the handler and
     * clears the reference.
     */
    private fun cancelRetry() {
        retryRunnable?.let {
            mainHandler.removeCallbacks(it)
            retryRunnable = null
        }
    }

    private fun setupAdListener(ad: TTRewardVideoAd) {
        isVideoCompleted = false
        isVideoError = false

        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                cn.torretia.newmymvpkotlin.tool.showLog( "广告开始展示")
                // Looks up the "Lock" entry whatever advertType was requested, and reports nothing
                // when that entry is null.
                val advertData = AdvertDataType.getAdvertData("Lock")
                if (advertData != null) {
                    Fhad_HttpMethodUtils.clickRate(AppClient.appContext, advertData.advert_param_1, "展示")
                }
            }

            override fun onAdVideoBarClick() {
                cn.torretia.newmymvpkotlin.tool.showLog( "用户点击了广告条")
                val advertData = AdvertDataType.getAdvertData("Lock")
                if (advertData != null) {
                    Fhad_HttpMethodUtils.clickRate(AppClient.appContext, advertData.advert_param_1, "点击")
                }
            }

            override fun onAdClose() {
                cn.torretia.newmymvpkotlin.tool.showLog( "广告被关闭")

                // A playback error has already reported false. Otherwise decided by
                // isVideoCompleted, which onRewardVerify can overwrite after onVideoComplete.
                if (isVideoError) {
                    return
                }
                if (!isVideoCompleted) {
                    cn.torretia.newmymvpkotlin.tool.showLog( "广告关闭时未完成播放")
                    tfInterface.tfChoose(false)
                } else {
                    tfInterface.tfChoose(true)
                }
            }

            override fun onVideoComplete() {
                // onRewardVerify may still arrive after this and replace the value with its
                // isValid.
                isVideoCompleted = true
                cn.torretia.newmymvpkotlin.tool.showLog( "视频播放完成")
            }

            override fun onVideoError() {
                cn.torretia.newmymvpkotlin.tool.showLog( "视频播放出错")
                val advertData = AdvertDataType.getAdvertData("Lock")
                if (advertData != null) {
                    Fhad_HttpMethodUtils.clickRate(AppClient.appContext, advertData.advert_param_1, "异常")
                }
                // The flag is set before reporting, so the later onAdClose returns early and false
                // is reported only once.
                isVideoError = true
                tfInterface.tfChoose(false)
            }

            override fun onRewardVerify(
                isValid: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                cn.torretia.newmymvpkotlin.tool.showLog( "奖励验证: 有效=$isValid, 数量=$rewardAmount, 名称=$rewardName")
                // The last write wins. A valid verification makes the close report true even
                // without onVideoComplete, and an invalid one turns an earlier completion into
                // false.
                isVideoCompleted = isValid
            }

            override fun onRewardArrived(
                isSuccess: Boolean,
                rewardType: Int,
                bundle: Bundle
            ) {
                // Only logs; the reported result is decided in onAdClose.
                cn.torretia.newmymvpkotlin.tool.showLog( "奖励到账: 成功=$isSuccess, 数量=$rewardType")
            }

            override fun onSkippedVideo() {
                // Skipping leaves isVideoCompleted unchanged, so the close result depends on
                // whether completion or verification came first.
                cn.torretia.newmymvpkotlin.tool.showLog( "用户跳过了视频")
            }
        })

        // 设置下载监听
        ad.setDownloadListener(object : TTAppDownloadListener {
            // Download progress is ignored; every download callback is empty.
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

    /**
     * Removes any queued retry only; an ad already loading or showing still delivers its callbacks
     * to tfInterface.
     */
    fun destroy() {
        cancelRetry()
    }
}
