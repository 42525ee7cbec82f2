/*
 * Tests web content: the third tab's HtmlFragment page and how its links are routed,
 * WebViewActivity opened from a settings row with its progress bar, ServiceH5Activity's contact
 * URL and file chooser, and AppConst's contact URL for guests and logged-in users. It extends
 * SettingsFlow to reach the settings list the same way SettingsTest does. WebView behaviour is
 * checked through Robolectric shadows: the last loaded URL and the registered WebViewClient and
 * WebChromeClient, whose callbacks the tests call directly.
 */
package cn.torretia.newmymvpkotlin

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.advermanager.adv2.FreeTimeModel
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.fragment.HtmlFragment
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebTest : SettingsFlow() {
    /**
     * A minimal main-frame GET request with a gesture, enough for shouldOverrideUrlLoading to read
     * its URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webTabAndWebPageLoadTheirUrls() {
        val main = mainScreen()
        // Child 2 of the tab layout is the third tab, the one holding HtmlFragment.
        main.binding.tabLayout.getChildAt(2).performClick()
        var html: HtmlFragment? = null
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HtmlFragment>().firstOrNull()?.also { html = it }?.view != null }
        val tab = html!!.binding.wvView
        // The tab loads a page under the fake server's base URL.
        assertEquals(server.url() + "h5/guide.html", shadowOf(tab).lastLoadedUrl)
        // Links of the advert's site stay in the tab; others go to the browser.
        val client = shadowOf(tab).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(tab, request(server.url() + "h5/tips.html")))
        // true means the app took over the link, here by starting the ACTION_VIEW intent checked
        // next.
        assertTrue(client.shouldOverrideUrlLoading(tab, request("https://elsewhere.example/page")))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://elsewhere.example/page"), listOf(browser.action, browser.dataString))

        val set = openSettings(main)
        row(set, 3)
        val list = shadowOf(app).nextStartedActivity
        val page = follow<WebViewActivity>(list)
        val web = page.binding.wvAgreement
        assertEquals("个人信息清单", page.binding.llTitle.titleView.text.toString())
        // The page loads exactly the URL passed as extra 0.
        assertEquals(list.extras!!.getString("0"), shadowOf(web).lastLoadedUrl)
        val progress = page.binding.pbNumber
        // Below 100 the bar is visible and shows the value; at 100 it is hidden.
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(listOf(40, View.VISIBLE), listOf(progress.progress, progress.visibility))
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun serviceLoadsContactUrlAndGetsPickedFilesBack() {
        // Guest state, so the contact URL uses the stored newUserid.
        AppClient.userData.apply { isLogin = false; userid = "0" }
        mainScreen()
        val service = Robolectric.buildActivity(ServiceH5Activity::class.java, Intent(app, ServiceH5Activity::class.java))
            .setup().get()
        val web = service.binding.wvAgreement
        val loaded = shadowOf(web).lastLoadedUrl
        // The query begins with user_id set to the stored guest id, and the trailing & shows that
        // more parameters follow.
        assertTrue(loaded.startsWith(server.url() + "h5/contact.html?user_id=" + AppClient.sharedPf.getDataString("newUserid") + "&"))

        val params = object : WebChromeClient.FileChooserParams() {
            // A multi-image pick; the activity answers it by starting ACTION_CHOOSER with request
            // code 1.
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Opens the chooser, sends back the given result and returns what the ValueCallback
        // received. picked starts as an empty array, so a callback that never runs cannot match
        // the null expected on cancel.
        fun choose(result: Int, data: Intent?): Array<Uri>? {
            var picked: Array<Uri>? = arrayOf()
            assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { picked = it }, params))
            val chooser = shadowOf(service).nextStartedActivityForResult
            assertEquals(listOf(1, Intent.ACTION_CHOOSER), listOf(chooser.requestCode, chooser.intent.action))
            shadowOf(service).receiveResult(chooser.intent, result, data)
            return picked
        }
        val a = Uri.parse("content://media/external/images/media/7")
        val b = Uri.parse("content://media/external/images/media/8")
        // A single pick comes back through setData and several through clipData.
        assertArrayEquals(arrayOf(a), choose(Activity.RESULT_OK, Intent().setData(a)))
        val two = Intent().apply { clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) } }
        assertArrayEquals(arrayOf(a, b), choose(Activity.RESULT_OK, two))
        // RESULT_OK with no data yields the camera's imageUri; a cancel passes null.
        val photo = choose(Activity.RESULT_OK, null)
        assertArrayEquals(arrayOf(ServiceH5Activity.imageUri), photo) // the camera's photo
        assertNull(choose(Activity.RESULT_CANCELED, null))
    }

    /** AppConst.getContactUrl: none without settings; a guest id made once and reused; a user's own id. */
    @Test
    fun contactUrlGuestIdAndUserId() {
        AppConst.advertAppSetData = null
        // Without app settings, the contact URL is empty.
        assertEquals("", AppConst.getContactUrl())
        // The settings are loaded from the fake server's app_set fixture.
        AppConst.setAdvertAppSet(Gson().fromJson(server.adverts["app_set"], FreeTimeModel::class.java))
        fun query(): Uri = Uri.parse(AppConst.getContactUrl())
        val user = AppClient.userData
        user.apply { isLogin = false; userid = "0" }
        val guest = query()
        val id = guest.getQueryParameter("user_id")!!
        // The guest id is a positive number and is saved as newUserid.
        assertTrue(id.toLong() > 0)
        assertEquals(id, AppClient.sharedPf.getDataString("newUserid"))
        assertEquals(listOf("游客", user.my_device_id, "10001", "在线客服"),
            listOf("nickname", "device_id", "custom_id", "custom_nickname").map { guest.getQueryParameter(it) })
        Thread.sleep(5)
        // After a short wait the same id comes back, so the stored id is reused rather than made
        // again.
        assertEquals(id, query().getQueryParameter("user_id"))
        // A stored literal "null" is not reused; a new id replaces it.
        AppClient.sharedPf.setDataString("newUserid", "null")
        assertNotEquals("null", query().getQueryParameter("user_id"))

        // Once logged in, the user's own id, name and avatar go into the query. The finally block
        // restores guest state for other tests.
        user.apply { isLogin = true; userid = "42"; userName = "小明"; avatar = "http://avatar.example/42.png" }
        try {
            assertEquals(listOf("42", "小明", "http://avatar.example/42.png"),
                listOf("user_id", "nickname", "avatar").map { query().getQueryParameter(it) })
        } finally {
            user.apply { isLogin = false; userid = "0"; userName = ""; avatar = "" }
        }
    }
}
