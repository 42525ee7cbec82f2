/*
 * Builds a single Retrofit service for the advert server on first use of the object. getApiRequest
 * returns that same instance every time.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.tool.AppConst
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The advert server's Retrofit service; Call callbacks run on the main thread.
 */
object AdvertRetrofitManager {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The Rx adapter lets getAdvertList return an Observable. The callbackExecutor posts Call
     * callbacks to the main looper, so AdvRequsetCallBack handlers run on the UI thread.
     */
    private val apiRequest: AdvertApiRequest = Retrofit.Builder()
        .baseUrl(AppConst.serverUrl)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .callbackExecutor { mainHandler.post(it) }
        .build()
        .create(AdvertApiRequest::class.java)

    fun getApiRequest(): AdvertApiRequest = apiRequest
}
