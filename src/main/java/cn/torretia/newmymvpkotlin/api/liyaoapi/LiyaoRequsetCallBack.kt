package cn.torretia.newmymvpkotlin.api.liyaoapi

import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's success code hands data to successful; any other code hands its msg to error, and
 * a failed call its error text.
 */
class LiyaoRequsetCallBack<T>(
    private val successful: (T) -> Unit,
    private val error: (String) -> Unit
) : Callback<BaseContentBean<T>> {

    override fun onResponse(call: Call<BaseContentBean<T>>, response: Response<BaseContentBean<T>>) {
        val body = response.body()
        if (body == null) {
            error("${response.code()} ${response.message()}")
        } else if (body.code == BaseContentBean.SUCCESS) {
            successful(body.data)
        } else {
            error(body.msg)
        }
    }

    override fun onFailure(call: Call<BaseContentBean<T>>, t: Throwable) {
        error(t.message ?: t.toString())
    }
}
