/*
 * Helpers for adverts the app shows itself: record an impression, record a click and open the
 * advert's link in WebViewActivity, and place the advert image in a container. Both records go
 * through Fhad_HttpMethodUtils.clickRate with the advert id and an event label. They fall back to
 * the application context when no activity is given.
 */
package cn.torretia.newmymvpkotlin.myview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData

/**
 * Adverts the app shows itself (not through the SDK): advert_param_0 is the image and
 * advert_param_1 the link.
 */
object AdvertUtils {

    // 上报曝光
    @JvmStatic
    fun showAdvertRecord(context: Activity?, advertData: AdvertData) {
        Fhad_HttpMethodUtils.clickRate(context ?: AppClient.appContext, advertData.aid, "展示")
    }

    // 上报点击，打开链接
    @JvmStatic
    fun clickAdvert(context: Activity?, advertData: AdvertData) {
        Fhad_HttpMethodUtils.clickRate(context ?: AppClient.appContext, advertData.aid, "点击")
        // An empty link still records the click but opens nothing.
        val url = advertData.advert_param_1
        if (url.isEmpty()) return
        val intent = Intent(AppClient.appContext, WebViewActivity::class.java)
            .putExtras(MyBundleData.setKeyData(url, advertData.advert_title))
        // The activity is started from the application context, which needs the new-task flag, or
        // startActivity fails.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppClient.appContext.startActivity(intent)
    }

    // The image fills the container; the banner's item click handles the tap.
    @JvmStatic
    fun showAdverts(context: Context, advertData: AdvertData, rlContent: RelativeLayout) {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Each call adds another ImageView; nothing here removes earlier ones.
        rlContent.addView(imageView)
        GlideLoadingTool.glideLoad(imageView, advertData.advert_param_0)
    }
}
