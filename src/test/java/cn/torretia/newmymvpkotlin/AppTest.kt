package cn.torretia.newmymvpkotlin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Base of the app's tests: the host (Robolectric) creates AppClient from the manifest; the stand-in
 * server runs on 127.0.0.1 and the app's server setting points at it before any app code runs.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: StubServer by lazy {
            StubServer.start(0).also { System.setProperty("app.server.url", it.url()) }
        }
    }

    val app: AppClient get() = RuntimeEnvironment.getApplication() as AppClient

    @Before
    fun startServer() {
        server
    }

    /** Runs the main looper until [done] holds, for up to [seconds]. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("condition not met in $seconds s")
    }

    /** The next activity the app started, created from its intent the way Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> follow(intent: Intent? = shadowOf(app).nextStartedActivity): A {
        val cls = Class.forName(intent!!.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The launcher activity of the manifest, started as Android starts it. */
    fun <A : Activity> launch(): A =
        follow(app.packageManager.getLaunchIntentForPackage(app.packageName))

    /** Launcher → consent → the MainActivity the app opens; the finished splash is destroyed as Android would. */
    fun mainScreen(): MainActivity {
        AppClient.activityList.clear()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup()
        (ShadowDialog.getLatestDialog() as AgreementDialog).binding.tvAgree.performClick()
        var next: Intent? = null
        waitFor(20) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        if (splash.get().isFinishing) splash.destroy()
        return follow(next)
    }

    /** BaseActivity drops taps within 600 ms of the last one, so taps are spaced as a user's are. */
    fun tap(v: View) {
        Thread.sleep(650)
        v.performClick()
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)
}
