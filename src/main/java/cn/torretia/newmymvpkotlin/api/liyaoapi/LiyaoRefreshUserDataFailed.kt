/*
 * A reusable (String) -> Unit failure callback that toasts the given message followed by a fixed
 * suffix.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi

import cn.torretia.newmymvpkotlin.tool.showToast

internal object LiyaoRefreshUserDataFailed : (String) -> Unit {
    override fun invoke(message: String) {
        ("${message}解析更新用户数据失败").showToast()
    }

}
