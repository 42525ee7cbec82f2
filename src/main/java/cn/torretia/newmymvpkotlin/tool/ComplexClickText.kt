/*
 * A clickable text span for policy links. It draws the text in a settable colour (red by default)
 * with no underline. A click on the two personal-information titles opens that page in
 * WebViewActivity. Any other title reports 0 for "用户协议" and 1 for everything else through
 * NumberInterface.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface

class ComplexClickText(
    private val title: String,
    private val numberInterface: NumberInterface?,
) : ClickableSpan() {
    /**
     * updateDrawState reads this on each draw, so set it before the text is shown.
     */
    var color = Color.RED

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        // Titles must match exactly, including the 《》 brackets.
        if (title == "《第三方共享个人信息清单》") {
            val bundle = arrayOf<Any>(
                AppConst.userManifestShareUrl,
                "第三方共享个人信息清单"
            )
            // The activity is started from the application context, which Android allows only with
            // FLAG_ACTIVITY_NEW_TASK.
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext,
                    WebViewActivity::class.java
                ).putExtras(MyBundleData.setKeyData(*bundle))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }else if (title == "《个人信息清单》") {
            val bundle = arrayOf<Any>(
                AppConst.userManifestUrl,
                "个人信息清单"
            )
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext,
                    WebViewActivity::class.java
                ).putExtras(MyBundleData.setKeyData(*bundle))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            // With a null interface, clicks on these titles do nothing.
            numberInterface?.numberEvent(if (title == "用户协议") 0 else 1)
        }
    }

}
