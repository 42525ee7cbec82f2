/*
 * Declares the Retrofit endpoints for one backend, all sent as POST with every argument encoded as
 * a URL query parameter rather than a body. Each method only builds a Call wrapping a
 * BaseContentBean around the expected payload, so nothing is sent until the caller executes or
 * enqueues it. The two order methods share one path and differ only in how the response is parsed.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.alipay.AliPay
import cn.torretia.newmymvpkotlin.data.alipay.WxPayInfo
import cn.torretia.newmymvpkotlin.data.currencydata.CurrencyData
import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import cn.torretia.newmymvpkotlin.data.liyaodata.ContactModel
import cn.torretia.newmymvpkotlin.data.liyaodata.FtListData
import cn.torretia.newmymvpkotlin.data.liyaodata.LoginUserData
import cn.torretia.newmymvpkotlin.data.liyaodata.VipData
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface LiyaoApiRequest {
    /**
     * Kotlin evaluates default arguments at each call, so the device id is read from
     * AppClient.userData when the call is built, not when this interface is created.
     */
    @POST("api/login")
    fun loginTourFirst(
        @Query("device_type") device_type: String = "1",
        @Query("device_id") device_id: String = AppClient.userData.my_device_id
    ): Call<BaseContentBean<LoginUserData>>

    @POST("api/giftList")
    fun giftList(): Call<BaseContentBean<List<FtListData>>>
    @POST("api/contact")
    fun getContact(): Call<BaseContentBean<ContactModel>>

    @POST("api/getConfig")
    fun getVipConfig(): Call<BaseContentBean<List<VipData>>>

    @POST("api/baseInfo")
    fun baseInfo(): Call<BaseContentBean<LoginUserData>>

    @POST("api/cancel")
    fun cancel(): Call<BaseContentBean<Any>>

    @POST("api/logout")
    fun loginOut(): Call<BaseContentBean<Any>>

    /**
     * The response payload is parsed as a bare Int, unlike the other endpoints.
     */
    @POST("api/addUsedLog")
    fun addUsedLog(): Call<BaseContentBean<Int>>

    @POST("api/exchange/currency")
    fun getCurrency(@Query("currency") currency: String): Call<BaseContentBean<CurrencyData>>

    /**
     * orderWx and orderAli post to the same path with the same parameters; the caller must choose
     * the method whose declared response type matches the pay_type it sends, or Gson parsing of
     * the payload will not fit.
     */
    @POST("api/order")
    fun orderWx(
        @Query("config_id") config_id: Int,
        @Query("pay_type") pay_type: String
    ): Call<BaseContentBean<WxPayInfo>>

    @POST("api/order")
    fun orderAli(
        @Query("config_id") config_id: Int,
        @Query("pay_type") pay_type: String
    ): Call<BaseContentBean<AliPay>>

    @POST("api/suggestion")
    fun postSuggestion(
        @Query("message") message: String,
        @Query("contact") contact: String,
    ): Call<BaseContentBean<String>>

    /**
     * All five values are required Strings, so a caller lacking one must still pass some string
     * value.
     */
    @POST("api/bindUser")
    fun bindUser(
        @Query("code") code: String,
        @Query("account") account: String,
        @Query("avatar") avatar: String,
        @Query("nickname") nickname: String,
        @Query("mobile") mobile: String
    ): Call<BaseContentBean<LoginUserData>>

}
