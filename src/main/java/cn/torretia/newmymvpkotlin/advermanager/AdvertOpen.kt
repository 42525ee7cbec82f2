/*
 * Loads a splash ad, shows it in the host container, and reports the outcome through one yes/no
 * callback. showAdvertOpen looks up the ad data, may ask for SDK permissions (at most once every
 * two days, tracked in shared preferences), and then asks the SDK to load the splash. The view is
 * attached only after rendering succeeds. Shows and clicks are reported through
 * Fhad_HttpMethodUtils.clickRate. Every failure path and the close event call tfChoose(true), so
 * the caller should treat that call as the signal to move on.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import cn.torretia.newmymvpkotlin.advermanager.adv2.AdvertConfig
import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils
import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.data.davertdata.FhadClickRateModel
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.tool.showLog

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.google.gson.Gson

/**
 * Shows a splash ad inside viewGroup. isErrorCall.tfChoose(true) is how the caller learns it may
 * move on: it is sent for unknown ad data, no ad manager, load failure, render failure and ad
 * close.
 */
class AdvertOpen(private val isErrorCall: TFInterface, private val activity: AppCompatActivity, private val viewGroup: ViewGroup) {


    /**
     * This returns as soon as the load has started and all later outcomes arrive through the
     * listener callbacks, so the caller must wait for tfChoose(true) rather than for the return.
     */
    fun showAdvertOpen(advertType: String) {
        val advertData = AdvertDataType.getAdvertData(advertType) ?: run {
            isErrorCall.tfChoose(true)
            return
        }
        checkPermission(AppClient.appContext, advertData)
        val ttManager = TTAdConfigManager.init(AppClient.appContext, advertData.advert_param_0)
        // A null manager or ad native ends the flow with tfChoose(true), the same as unknown ad
        // data.
        val sttAdManager: TTAdNative = ttManager?.createAdNative(activity) ?: run {
            isErrorCall.tfChoose(true)
            return
        }
        val statusBarHeight = getStatusBarHeight(activity)
        // Width is fixed at 1080 and height is 1920 plus the scaled status bar value. For example,
        // a 63 px status bar gives 378, so the requested size is 1080 x 2298. If the reflection
        // lookup fails, the height is plain 1920.
        val adSlot = AdSlot.Builder().setCodeId(advertData.advert_param_1).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920+statusBarHeight).build()
        sttAdManager.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Nothing is shown on load; the view is attached only in onSplashRenderSuccess.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
            }
            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                isErrorCall.tfChoose(true)
            }
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                // Clears the container first so that the splash view is its only child.
                viewGroup.removeAllViews()
                csjSplashAd.showSplashView(viewGroup)
                // The listener for show, click and close is attached after the view has been
                // placed in the container.
                csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener{
                    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                        if (advertData.advert_type == 5) {
                            Fhad_HttpMethodUtils.clickRate(activity, advertData.aid, "展示")
                        }else{
                            Fhad_HttpMethodUtils.clickRate(activity, advertData.aid, "展示")
                        }
                    }
                    // Shows and clicks go to the same clickRate call, keyed by the ad's aid, and
                    // differ only in the label string.
                    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                        Fhad_HttpMethodUtils.clickRate(activity, advertData.aid, "点击")
                    }
                    // Closing hands control back to the caller through the same call used for
                    // errors, whatever the closeType.
                    override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                        isErrorCall.tfChoose(true)
                    }
                })
            }
            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                isErrorCall.tfChoose(true)
            }
        }, 3500)
    }

    /**
     * 获取状态栏高度（乘以6）
     *
     * @param activity 要想获取状态栏就需要传Activity
     */
    private fun getStatusBarHeight(activity: AppCompatActivity): Int {
        var result = 0
        try {
            // Reads the status_bar_height resource id by reflection on the platform's internal
            // dimen class. Any exception is printed and the result stays 0.
            val dimenClass = Class.forName("com.android.internal.R\$dimen")
            val instance = dimenClass.newInstance()
            val statusBarHeightId = dimenClass.getField("status_bar_height").get(instance) as Int
            result = activity.resources.getDimensionPixelSize(statusBarHeightId)
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return result * 6
    }

    /**
     * 用户点击和展示事件上传
     */
    private fun onAdClickedAndonAdShow(data: AdvertData?, type: String?){
        val clickRate = FhadClickRateModel(null, null, null, null, null, null, null, 0)
        clickRate.f_CreateUserId= AppClient.userData.my_device_id
        clickRate.f_AppName= "com.cmrtech.filesos"
        clickRate.f_VersionCode= AdvertConfig.versionCode
        clickRate.f_InfoId=data?.aid
        clickRate.f_Info1=type
        clickRate.f_Channel= "xiaomi"

        // The model is sent as a JSON string. The success lambda only logs and the failure lambda
        // is empty.
        val call = AdvertRetrofitManager.getApiRequest().postInfoView(Gson().toJson(clickRate))
        call.enqueue(AdvRequsetCallBack().setCall({
            showLog("用户点击和展示内容"+it.toString())
        },{
        }))
    }

    /**
     * 每两天最多请求一次穿山甲权限
     */
    fun checkPermission(context: Context, data:AdvertData?) {
        val sharedPreferences1 = context.getSharedPreferences("permission", Context.MODE_PRIVATE)
        val lastRequestTime = sharedPreferences1.getLong("last_adv_permission_time", 0)
        // 1000*60*60*24*2 is 172,800,000 ms, which is two days and fits in an Int. With no saved
        // time, the default of 0 makes the gap huge, so the first call always goes ahead.
        if (System.currentTimeMillis() - lastRequestTime < 1000 * 60 * 60 * 24 * 2) {
            return
        }
        val sharedPreferences = context.getSharedPreferences("permission", Context.MODE_PRIVATE)
        // The time is saved before the request, so the two-day wait restarts even if init returns
        // null and no request is made.
        sharedPreferences.edit().putLong("last_adv_permission_time", System.currentTimeMillis()).apply()
        TTAdConfigManager.init(context, data?.advert_param_0)?.requestPermissionIfNecessary(context)
    }
}
