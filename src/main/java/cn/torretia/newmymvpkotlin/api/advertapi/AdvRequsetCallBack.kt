/*
 * Retrofit callback for advert-server calls. setCall swaps in both handlers before the call is
 * enqueued; until then, both do nothing.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the reply's data to success, or the HTTP status or failure text to error.
 */
class AdvRequsetCallBack : Callback<FhAd_BaseEntity<Any>> {
    private var success: (Any?) -> Unit = {}
    private var error: (String) -> Unit = {}

    fun setCall(success: (Any?) -> Unit, error: (String) -> Unit): AdvRequsetCallBack {
        this.success = success
        this.error = error
        return this
    }

    override fun onResponse(call: Call<FhAd_BaseEntity<Any>>, response: Response<FhAd_BaseEntity<Any>>) {
        val body = response.body()
        // Retrofit gives a null body for non-2xx replies and for empty bodies, so error gets the
        // status and reason, e.g. "404 Not Found".
        if (body == null) {
            error("${response.code()} ${response.message()}")
        } else {
            success(body.data)
        }
    }

    override fun onFailure(call: Call<FhAd_BaseEntity<Any>>, t: Throwable) {
        // Falls back to toString, so error never receives null.
        error(t.message ?: t.toString())
    }
}
