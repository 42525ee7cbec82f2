package cn.torretia.newmymvpkotlin.advermanager.adv2

import android.content.Context
import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.data.davertdata.FhadClickRateModel
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.showLog
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object Fhad_HttpMethodUtils {

    /**
     * Fetches this app's advert list off the main thread. On the main thread the app settings that
     * come with it go to AppConst first, then the reply reaches the observer.
     */
    fun updateAdvert_v2(context: Context, observer: FhAd_BaseObserver<List<AdvertData>>) {
        AdvertRetrofitManager.getApiRequest().getAdvertList(
            AdvertConfig.appName, AdvertConfig.versionCode, AdvertConfig.channel,
            AdvertConfig.deviceId, AdvertConfig.oaid
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { entity -> entity.app_set?.let { AppConst.setAdvertAppSet(it) } }
            .subscribe(observer)
    }

    /**
     * Reports a show, click or error (type) of the advert id to the advert server.
     */
    @JvmStatic
    fun clickRate(context: Context, id: String?, type: String) {
        postInfoView(id, type, null)
    }

    @JvmStatic
    fun clickRateErrorCode(context: Context, id: String?, type: String, message: String) {
        postInfoView(id, type, message)
    }

    private fun postInfoView(id: String?, type: String, message: String?) {
        val clickRate = FhadClickRateModel(
            AppClient.userData.my_device_id, AdvertConfig.appName, AdvertConfig.channel,
            AdvertConfig.oaid, id, type, message, AdvertConfig.versionCode
        )
        AdvertRetrofitManager.getApiRequest().postInfoView(Gson().toJson(clickRate))
            .enqueue(AdvRequsetCallBack().setCall({}, {
                "$type $id: $it".showLog("clickRate")
            }))
    }
}
