/*
 * Tests the first-launch path from the launcher activity. It covers the consent dialog, agreeing
 * or refusing, the advert configuration fetched from the fake server after agreeing, the
 * low-storage toast, and the clickable titles in the dialog text that open agreement pages.
 * firstLaunch resets the user status and the cached advert list before each test, so the splash
 * behaves like a fresh install. Each test launches the splash, works the dialog taken from
 * ShadowDialog, and reads the next started intent through nextStarted.
 */
package cn.torretia.newmymvpkotlin

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import cn.torretia.newmymvpkotlin.activity.AgreementActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import cn.torretia.newmymvpkotlin.tool.AppConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** Job 1: launcher, consent dialog, agreement pages, advert configuration, MainActivity. */
class StartTest : AppTest() {
    @Before
    fun firstLaunch() {
        AppClient.userData.status = "" // not "2": the open-screen advert (none to show) comes first
        // A null list is also what a failed request leaves, so the assertions see only what this
        // test's request set.
        AdvertDataType.advertList = null
    }

    /**
     * The cast fails if any other dialog opened after the consent dialog.
     */
    private fun consentDialog(): AgreementDialog = ShadowDialog.getLatestDialog() as AgreementDialog

    /**
     * Waits, with a limit of 20, for a started activity to be recorded. The intent is captured
     * inside the condition because nextStartedActivity removes it on reading.
     */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitFor(20) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun agreeFetchesAdvertsOpensMainAndNextLaunchSkipsDialog() {
        val splash = launch<Activity>()
        val dialog = consentDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog).any { "《隐私政策》" in it })
        // Calls made before agreeing are skipped, so the advert/list check covers only requests
        // caused by the tap.
        val calls = server.calls.size

        dialog.binding.tvAgree.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        assertTrue("advert/list" in server.calls.drop(calls))
        // The advert ids and ICP code must match the fake server's fixture.
        assertEquals(listOf("1001", "1002", "1003"), AdvertDataType.advertList!!.map { it.aid })
        assertEquals("京ICP备00000000号-1", AppConst.advertAppSetData!!.F_BeianCode)
        // Consent is stored under isAgreement in the sharedPf preferences.
        assertTrue(app.getSharedPreferences("sharedPf", 0).getBoolean("isAgreement", false))
        // Robolectric's storage reports no free space: the low-storage toast shows
        assertEquals(app.getString(R.string.sdToast), ShadowToast.getTextOfLatestToast())

        // Next launch, as a new process: consent is read back from the preferences; plenty of space
        AppClient.userData.isAgreement = false
        // The in-memory flag is cleared and onCreate runs again, so consent can only come back
        // from the preferences.
        app.onCreate()
        // Registering ample free space means no low-storage toast, which the null at the end
        // checks.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        ShadowToast.reset()
        val second = launch<Activity>()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The latest dialog is still the first run's, so no new consent dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(second.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedAdvertRequestStillOpensMain() {
        // The data array is restored in finally because the server fixture is shared with later
        // tests.
        val data = server.adverts.remove("data")
        server.adverts.addProperty("data", "unavailable") // not a list: the reply cannot be read
        try {
            val splash = launch<Activity>()
            consentDialog().binding.tvAgree.performClick()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
            assertTrue(splash.isFinishing)
            // The reply that cannot be read leaves the list null, as firstLaunch set it, yet
            // MainActivity still opens.
            assertNull(AdvertDataType.advertList)
        } finally {
            server.adverts.add("data", data)
        }
    }

    @Test
    fun disagreeClosesWithoutConsent() {
        val splash = launch<Activity>()
        val dialog = consentDialog()
        // Refusing finishes the splash later, starts nothing, and stores no consent either in
        // memory or in the preferences.
        dialog.binding.tvDisagree.performClick()
        waitFor { splash.isFinishing }
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(AppClient.userData.isAgreement)
        assertFalse(app.getSharedPreferences("sharedPf", 0).getBoolean("isAgreement", false))
    }

    @Test
    fun titlesOpenAgreementPagesAndLists() {
        val splash = launch<Activity>()
        val content = consentDialog().binding.tvContent
        // The consent text is a Spanned in which each title carries a ClickableSpan.
        val text = content.text as Spanned
        // Finds the only span whose covered text equals the title, clicks it and returns the
        // intent it started. single throws if no span or several spans match.
        fun open(title: String): Intent {
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == title }
                .onClick(content)
            return shadowOf(app).nextStartedActivity
        }

        // The two agreement titles open AgreementActivity with string-resource URLs; the two list
        // titles open WebViewActivity with AppConst URLs.
        val user = follow<AgreementActivity>(open("《用户协议》"))
        assertEquals("用户协议", user.binding.llTitle.titleView.text.toString())
        assertEquals(app.getString(R.string.UserUrl), shadowOf(user.binding.wvAgreement).lastLoadedUrl)
        val privacy = follow<AgreementActivity>(open("《隐私政策》"))
        assertEquals("隐私政策", privacy.binding.llTitle.titleView.text.toString())
        assertEquals(app.getString(R.string.PrivateUrl), shadowOf(privacy.binding.wvAgreement).lastLoadedUrl)
        val list = follow<WebViewActivity>(open("《个人信息清单》"))
        assertEquals("个人信息清单", list.binding.llTitle.titleView.text.toString())
        assertEquals(AppConst.userManifestUrl, shadowOf(list.binding.wvAgreement).lastLoadedUrl)
        val shared = follow<WebViewActivity>(open("《第三方共享个人信息清单》"))
        assertEquals("第三方共享个人信息清单", shared.binding.llTitle.titleView.text.toString())
        assertEquals(AppConst.userManifestShareUrl, shadowOf(shared.binding.wvAgreement).lastLoadedUrl)
        // The consent is still pending on the splash
        assertTrue(consentDialog().isShowing)
        // Opening the pages leaves the splash running, so consent is still pending.
        assertFalse(splash.isFinishing)
    }
}
