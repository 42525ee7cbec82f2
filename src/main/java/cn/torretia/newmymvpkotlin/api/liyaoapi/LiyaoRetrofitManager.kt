package cn.torretia.newmymvpkotlin.api.liyaoapi

import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil
import cn.torretia.newmymvpkotlin.tool.AppConst
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The API server's Retrofit service. Every call goes out as the APIDATA form post of
 * InterceptorUtil.tokenInterceptor(), and its callback runs on the main thread.
 */
object LiyaoRetrofitManager {
    private val mainHandler = Handler(Looper.getMainLooper())

    val apiRequest: LiyaoApiRequest = Retrofit.Builder()
        .baseUrl(AppConst.serverUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.tokenInterceptor())
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { mainHandler.post(it) }
        .build()
        .create(LiyaoApiRequest::class.java)
}
