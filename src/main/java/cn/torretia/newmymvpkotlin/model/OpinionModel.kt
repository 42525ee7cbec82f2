/*
 * Posts a suggestion with the email from key "0" and the content from key "1", tracks the call
 * with addCall, and forwards the result or error text. A missing key turns into the text "null"
 * through the string template.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager

class OpinionModel : BaseModel<String>() {
    override fun getData(map: HashMap<String, Any?>) {
        super.getData(map)
        val email = "${map["0"]}"
        val content = "${map["1"]}"
        val call = LiyaoRetrofitManager.apiRequest.postSuggestion(email, content)
        addCall(call)
        call.enqueue(LiyaoRequsetCallBack(
            successful = {
                postSuccessful(it)
            },
            error = {
                postMessage(it)
            }))
    }
}
