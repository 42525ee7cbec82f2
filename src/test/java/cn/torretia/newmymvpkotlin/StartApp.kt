package cn.torretia.newmymvpkotlin

import android.app.Activity
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): launches the app as Android does and prints what its screens show:
 * the first-launch consent dialog, then, once agreed, the screen the app reaches.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val splash = launch<Activity>()
        println("== ${splash.javaClass.simpleName}")
        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog
        texts(dialog).forEach { println("  $it") }
        dialog.binding.tvAgree.performClick()
        var next: android.content.Intent? = null
        waitFor(20) { org.robolectric.Shadows.shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val main = follow<Activity>(next)
        waitFor { true }
        println("== ${main.javaClass.simpleName}")
        texts(main.window.decorView).filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
