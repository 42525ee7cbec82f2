package cn.torretia.newmymvpkotlin.data.liyaodata

/**
 * The API server's reply: code SUCCESS carries data, any other code carries msg.
 */
data class BaseContentBean<T>(
    val code: Int,
    val msg: String,
    val data: T,
) {
    companion object {
        const val SUCCESS = 200
    }
}
