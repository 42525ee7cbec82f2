package cn.torretia.newmymvpkotlin.advermanager.adv2

import android.content.Context
import cn.torretia.newmymvpkotlin.base.AppClient

/**
 * What the advert server is told about this app and device.
 */
object AdvertConfig {
    const val appName = "com.cmrtech.filesos"
    const val versionCode = 483
    const val channel = "xiaomi"
    var deviceId = ""
    var oaid = ""

    fun initParam(context: Context, oaid: String?) {
        deviceId = AppClient.userData.my_device_id
        this.oaid = oaid ?: ""
    }
}
