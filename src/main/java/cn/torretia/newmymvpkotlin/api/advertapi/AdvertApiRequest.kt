/*
 * Retrofit interface for the advert server. One call fetches the advert list as an RxJava
 * Observable; the other posts a view report as a plain Call.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseEntity
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdvertApiRequest {
    /**
     * Form-encoded POST, relative to the base URL. Each parameter becomes the field named in its
     * Field annotation.
     */
    @FormUrlEncoded
    @POST("advert/list")
    fun getAdvertList(
        @Field("app_name") app_name: String,
        @Field("version_code") version_code: Int,
        @Field("channel") channel: String,
        @Field("device_id") device_id: String,
        @Field("oaid") oaid: String
    ): Observable<FhAd_BaseEntity<List<AdvertData>>>

    /**
     * json is a FhadClickRateModel as JSON, sent in the form field "data".
     */
    @FormUrlEncoded
    @POST("advert/infoView")
    fun postInfoView(@Field("data") json: String): Call<FhAd_BaseEntity<Any>>
}
