/*
 * Requests currency data with "CNY" as the base through the shared Retrofit API and registers the
 * call with addCall. The parsed result goes to postSuccessful and any error text to postMessage.
 * The map is only passed on to super.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager
import cn.torretia.newmymvpkotlin.data.currencydata.CurrencyData

class HuiLvModel : BaseModel<CurrencyData>() {
    override fun getData(map: HashMap<String, Any?>) {
        super.getData(map)
        val call = LiyaoRetrofitManager.apiRequest.getCurrency("CNY")
        addCall(call)
        call.enqueue(
            LiyaoRequsetCallBack(
                successful = {
                    postSuccessful(it)
                },
                error = {
                    postMessage(it)
                }
            )
        )
    }
}
