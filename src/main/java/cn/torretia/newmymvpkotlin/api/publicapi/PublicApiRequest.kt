/*
 * Declares the Retrofit endpoints for the second backend, each a POST that takes a ready-made
 * RequestBody and returns a Call wrapping a NewBaseBean around the payload. The interface adds no
 * fields of its own, so the device, token and encryption details all come from whatever body the
 * caller builds. Calls run only when the caller executes or enqueues them.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.data.alipay.PublicWxPayInfo
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.data.publicdata.OpinionData
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.data.publicdata.tianqi.WeatherBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PublicApiRequest {
    @POST("commonpay/personal/login")
    fun login(@Body requestBody: RequestBody):Call<NewBaseBean<LoginData>>

    @POST("commonconfig/personal/info")
    fun info(@Body requestBody: RequestBody):Call<NewBaseBean<LoginData>>
    /**
     * cancel and quit share the LoginData response type with login and info.
     */
    @POST("commonconfig/personal/cancel")
    fun cancel(@Body requestBody: RequestBody):Call<NewBaseBean<LoginData>>
    @POST("commonconfig/personal/quit")
    fun quit(@Body requestBody: RequestBody):Call<NewBaseBean<LoginData>>

    @POST("commonpay/goods/getVipGoods")
    fun getVipGoods(@Body requestBody: RequestBody):Call<NewBaseBean<List<PublicVipData>>>

    @POST("commonconfig/common/packageStatus")
    fun getStwich(@Body requestBody: RequestBody):Call<NewBaseBean<OpinionData>>

    /**
     * payWx and payAli post to the same path; payWx parses the payload as an object while payAli
     * reads it as a plain String, so the body sent must match the method chosen.
     */
    @POST("commonpay/pay/createOrder")
    fun payWx(@Body requestBody: RequestBody):Call<NewBaseBean<PublicWxPayInfo>>
    @POST("commonpay/pay/createOrder")
    fun payAli(@Body requestBody: RequestBody):Call<NewBaseBean<String>>

    @POST("commonconfig/common/addLeavingMessage")
    fun postOpinion(@Body requestBody: RequestBody): Call<NewBaseBean<OpinionData>>


    @POST("commonresource/weather/getWeatherForecast")
    fun getWeatherForecast(@Body requestBody: RequestBody):Call<NewBaseBean<WeatherBean>>
}
