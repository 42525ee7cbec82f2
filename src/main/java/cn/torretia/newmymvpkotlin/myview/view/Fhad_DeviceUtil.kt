package cn.torretia.newmymvpkotlin.myview.view

import android.content.Context

object Fhad_DeviceUtil {
    /**
     * Pixels per dp of the screen.
     */
    @JvmStatic
    fun Density(context: Context): Float {
        return context.resources.displayMetrics.density
    }
}
