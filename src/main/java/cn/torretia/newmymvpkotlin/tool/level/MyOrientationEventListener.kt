package cn.torretia.newmymvpkotlin.tool.level

import android.content.Context
import android.view.OrientationEventListener
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom

/**
 * Hands every orientation reading (0..359, or ORIENTATION_UNKNOWN when lying flat) to dataCall.
 */
class MyOrientationEventListener(context: Context, private val dataCall: DataCallCustom<Int>) :
    OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int) {
        dataCall.postData(orientation)
    }

    fun onDestroy() {
        disable()
    }
}
