/*
 * Robolectric tests of the settings screen reached from MainActivity's second tab. They cover its
 * five rows, the about page's links, feedback posted to the fake server, and the two-step withdraw
 * dialog that ends by clearing app data. SettingsFlow holds the navigation that WebTest also uses:
 * openSettings taps the tab, waits for ToolFragment's view, taps the settings icon and follows the
 * started activity. row clicks a list row by adapter position, so every test depends on the row
 * order asserted in the first test.
 */
package cn.torretia.newmymvpkotlin

import android.app.ActivityManager
import android.content.Intent
import cn.torretia.newmymvpkotlin.activity.AboutActivity
import cn.torretia.newmymvpkotlin.activity.AgreementActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.OpinionActivity
import cn.torretia.newmymvpkotlin.activity.SystemSetActivity
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.fragment.ToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The way a user reaches the settings screen, shared by SettingsTest and WebTest. */
abstract class SettingsFlow : AppTest() {
    /** The "常用工具" tab's settings icon. */
    fun openSettings(main: MainActivity = mainScreen()): SystemSetActivity {
        // Child 1 of the tab layout is the second tab, the one holding ToolFragment.
        main.binding.tabLayout.getChildAt(1).performClick()
        var tool: ToolFragment? = null
        // The fragment is captured inside the condition, which passes only once a ToolFragment
        // exists and its view is created, so the binding below is usable.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<ToolFragment>().firstOrNull()?.also { tool = it }?.view != null }
        tool!!.binding.ivSet.performClick()
        // follow takes its type from the declared return type, so the started activity must be
        // SystemSetActivity.
        return follow()
    }

    /**
     * Waits until a holder is bound at the position, because findViewHolderForAdapterPosition
     * gives null for rows not yet laid out, then clicks that row.
     */
    fun row(set: SystemSetActivity, position: Int) {
        waitFor { set.binding.rvSetList.findViewHolderForAdapterPosition(position) != null }
        set.binding.rvSetList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}

class SettingsTest : SettingsFlow() {
    /**
     * Extras are keyed by the index as a string, such as "0" or "1"; missing extras throw here.
     */
    private fun Intent.extra(i: Int): Any? = extras!!.get("$i")

    @Test
    fun aboutShowsServerSettingsAndLinks() {
        val set = openSettings()
        // These five positions, 0 to 4 in this order, are the ones the other tests click.
        waitFor { set.binding.rvSetList.childCount == 5 }
        assertEquals(listOf("关于我们", "用户反馈", "撤回同意隐私协议", "个人信息清单", "第三方共享个人信息清单"),
            texts(set.binding.rvSetList))
        row(set, 0)
        val about = follow<AboutActivity>()
        // The expected ICP values come from the fake server's app_set fixture, so the test follows
        // whatever that fixture holds.
        val appSet = server.adverts.getAsJsonObject("app_set")
        assertEquals("版本号:4.7.483", about.binding.tvServerCode.text.toString())
        assertEquals("ICP备案号:" + appSet["F_BeianCode"].asString, about.binding.tvBeiAnCode.text.toString())
        about.binding.tvBeiAnCode.performClick()
        // nextStartedActivity removes the intent it returns, so each check consumes exactly one
        // start.
        val icp = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, icp.component!!.className)
        assertEquals(listOf(appSet["F_BeianUrl"].asString, "ICP备案号查询"), listOf(icp.extra(0), icp.extra(1)))
        for ((link, isUser) in listOf(about.binding.tvUserUrl to true, about.binding.tvPrivateUrl to false)) {
            Thread.sleep(650) // past the screen's quick-click guard
            link.performClick()
            val page = shadowOf(app).nextStartedActivity
            assertEquals(AgreementActivity::class.java.name, page.component!!.className)
            // Extra 0 is a boolean: true for the user agreement link, false for the privacy link.
            assertEquals(isUser, page.extra(0))
        }
        // Rows 3 and 4 open WebViewActivity with an http URL as extra 0 and the row's title as
        // extra 1.
        for ((position, title) in listOf(3 to "个人信息清单", 4 to "第三方共享个人信息清单")) {
            row(set, position)
            val list = shadowOf(app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, list.component!!.className)
            assertTrue(list.extra(0).toString().startsWith("http"))
            assertEquals(title, list.extra(1))
        }
    }

    @Test
    fun feedbackGoesToServerOnceWithToasts() {
        val set = openSettings()
        row(set, 1)
        val opinion = follow<OpinionActivity>()
        // With both fields empty, the first tap only shows a prompt toast and posts nothing.
        opinion.binding.tvPostOk.performClick()
        assertEquals("请输入完整信息！", ShadowToast.getTextOfLatestToast())
        // nanoTime makes the message unique, so the server filters below match only this post.
        val text = "导出的照片很清楚 " + System.nanoTime()
        opinion.binding.tvOpinionContent.setText(text)
        opinion.binding.tvOpinionPhone.setText("13800000000")
        opinion.binding.tvPostOk.performClick()
        // The success toast comes after the request completes, so the test waits for it instead of
        // asserting at once.
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功，感谢您的反馈" }
        assertEquals(listOf(mapOf("message" to text, "contact" to "13800000000")),
            server.suggestions.filter { it["message"] == text })
        // Sending the same text again gives a toast and no second request, which the count of 1
        // confirms.
        opinion.binding.tvPostOk.performClick()
        assertEquals("请输入不同的建议哦！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.suggestions.count { it["message"] == text })
    }

    /** WithdrawDialog: OK locked during the countdown, restarted on reopening; two OKs, then data cleared. */
    @Test
    fun withdrawCountsDownAsksTwiceThenClearsData() {
        val set = openSettings()
        row(set, 2)
        // The dialog is not an activity, so it is taken as the latest dialog from ShadowDialog.
        val dialog = ShadowDialog.getLatestDialog() as WithdrawDialog
        val b = dialog.binding
        // While locked, the OK label shows a one-digit countdown in brackets.
        waitFor { b.tvOk.text.matches(Regex("确定\\(\\d\\)")) }
        b.tvOk.performClick() // locked while counting down
        // The title is still BreakAgree, which shows that the locked click did not move the dialog
        // on.
        assertEquals(set.getString(R.string.BreakAgree), b.tvDialogTitle.text.toString())
        Thread.sleep(650)
        b.tvBreak.performClick()
        assertFalse(dialog.isShowing)
        val manager = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Cancelling must leave app data in place.
        assertFalse(manager.isApplicationUserDataCleared)

        // Reopening shows the same dialog instance and restarts the countdown, so the next wait is
        // given the longer limit of 15.
        row(set, 2)
        assertTrue(dialog.isShowing)
        waitFor(15) { b.tvOk.text.toString() == "确定" }
        assertEquals(set.getString(R.string.WithdrawContent), b.tvContent.text.toString())
        // The first OK only moves to a confirming page with a new title and text, and the dialog
        // stays open.
        b.tvOk.performClick()
        assertEquals(set.getString(R.string.WithdrawTitle), b.tvDialogTitle.text.toString())
        assertEquals(set.getString(R.string.WithdrawAllOverAgain), b.tvContent.text.toString())
        assertTrue(dialog.isShowing)
        Thread.sleep(650)
        b.tvOk.performClick()
        assertFalse(dialog.isShowing)
        // The second OK closes the dialog and opens a progress dialog; data clearing then finishes
        // and that dialog closes.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(texts(progress).contains("清除中，请稍后。。。"))
        waitFor { manager.isApplicationUserDataCleared && !progress.isShowing }
    }
}
