/*
 * Robolectric tests of the advert code, run against the local server's advert list and report log.
 * Two tests drive the real screens. In one, the recover banner is shown, reported, auto-played,
 * clicked and closed. In the other, type 5 adverts with nothing to show still let the splash, main
 * screen, reward unlock and exit go on. Two more check pure rules: AdvertDataType lookups over its
 * static list, and AdvertTimeManager's once-a-day limit kept in shared preferences. withAdverts
 * adds entries for one block and always removes them afterwards.
 */
package cn.torretia.newmymvpkotlin

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.RecoverActivity
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.dialog.NewAdDialog
import cn.torretia.newmymvpkotlin.fragment.RecoverFragment
import cn.torretia.newmymvpkotlin.myview.view.BannerAdvertHelperBanner
import cn.torretia.newmymvpkotlin.myview.view.OnAdvertCloseListener
import cn.torretia.newmymvpkotlin.tool.AdvertTimeManager
import cn.torretia.newmymvpkotlin.tool.UnlockManager
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Job 4 (the recover banner), job 22 (adverts with nothing to show) and the advert rules. */
class AdvertTest : AppTest() {
    /** Runs [block] with [entries] added to the advert server's list. */
    private fun withAdverts(vararg entries: Map<String, Any>, block: () -> Unit) {
        // The server's advert JSON array is changed in place, so the app's next fetch sees the
        // added entries.
        val data = server.adverts.getAsJsonArray("data")
        // Numbers stay JSON numbers and every other value becomes a string, so advert_type given
        // as an Int is sent as a number.
        val added = entries.map { e ->
            JsonObject().also { o -> e.forEach { (k, v) -> if (v is Number) o.addProperty(k, v) else o.addProperty(k, "$v") } }
        }
        added.forEach(data::add)
        try {
            block()
        } finally {
            // Removal runs in finally, so a failing block leaves no extra adverts for later tests.
            // JsonArray.remove finds each object by equality.
            added.forEach { data.remove(it) }
        }
    }

    private fun recoverFragment(main: MainActivity): RecoverFragment {
        var found: RecoverFragment? = null
        // Polls until the main screen's fragment manager holds a resumed RecoverFragment, keeping
        // it in found.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<RecoverFragment>().firstOrNull()?.also { found = it }?.isResumed == true }
        return found!!
    }

    /**
     * Collects the advert ids of the server reports whose f_Info1 names the event, such as 展示 for
     * display, 点击 for click or 异常 for an error.
     */
    private fun reported(what: String) = server.reports.filter { it["f_Info1"] == what }.map { it["f_InfoId"] }.toSet()

    @Test
    fun recoverBannerShowsReportsPlaysClicksAndCloses() {
        val second = mapOf(
            "aid" to "1004", "advert_location" to "banner", "advert_type" to 1, "advert_title" to "第二条",
            "advert_param_0" to server.url() + "files/banner.png", "advert_param_1" to server.url() + "h5/second.html"
        )
        withAdverts(second) {
            server.reports.clear()
            val fragment = recoverFragment(mainScreen())
            val banner = fragment.binding.banner
            assertEquals(View.VISIBLE, banner.visibility)
            val pager = banner.getChildAt(0) as ViewPager2
            // Two banner entries are listed, and display reports are expected for both 1002 and
            // the added 1004.
            assertEquals(2, pager.adapter!!.itemCount)
            waitFor { reported("展示") == setOf("1002", "1004") }
            val pages = pager.getChildAt(0) as RecyclerView
            // The page holds the advert's image (advert_param_0), asked of the server
            waitFor { (pages.findViewHolderForAdapterPosition(0)?.itemView as? RelativeLayout)?.getChildAt(0) is ImageView }
            waitFor { "files/banner.png" in server.calls }

            // Auto play moves on after 3 s; a tap on the shown advert opens its link
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // One auto-play step from page 0 makes page 1, the added 1004 entry, current.
            assertEquals(1, pager.currentItem)
            waitFor { pages.findViewHolderForAdapterPosition(1) != null }
            pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // follow builds the WebViewActivity from the intent that the click started.
            val page = follow<WebViewActivity>()
            assertEquals("第二条", page.binding.llTitle.titleView.text.toString())
            assertEquals(server.url() + "h5/second.html", shadowOf(page.binding.wvAgreement).lastLoadedUrl)
            waitFor { reported("点击") == setOf("1004") }

            // Closing (the SDK's dislike, which the stand-in never gives, calls the listener the
            // fragment hands the helper): one goes, then the last, and the banner hides
            var close: OnAdvertCloseListener? = null
            // Reflection swaps the fragment's private helperBanner for a subclass that records the
            // close listener. showBannerAdvert then runs again through it.
            RecoverFragment::class.java.getDeclaredField("helperBanner").apply { isAccessible = true }
                .set(fragment, object : BannerAdvertHelperBanner() {
                    override fun showAdvertDataItem(c: AppCompatActivity?, rl: RelativeLayout?, m: AdvertData?, l: OnAdvertCloseListener?) {
                        close = l
                        super.showAdvertDataItem(c, rl, m, l)
                    }
                })
            fragment.showBannerAdvert()
            waitFor { close != null }
            // The banner list is destructured into its first and last entries.
            val (first, last) = AdvertDataType.getAdvertDataList("banner")
            // An advert with an empty aid matches no page. Closing last then leaves one page with
            // the banner still visible, and closing first hides the banner.
            close!!.onClose(AdvertData(aid = ""))
            close!!.onClose(last)
            assertEquals(1, pager.adapter!!.itemCount)
            assertEquals(View.VISIBLE, banner.visibility)
            close!!.onClose(first)
            assertEquals(View.GONE, banner.visibility)
        }
    }

    @Test
    fun advertsWithNothingToShowLetEachCallerGoOn() {
        // Type 5 entries are open SDK adverts whose advert_param_1 is "88700" plus the aid. For
        // example, aid 2004 gives 887002004, the code later expected in the error report.
        fun sdk(aid: String, location: String) = mapOf(
            "aid" to aid, "advert_location" to location, "advert_type" to 5, "is_open" to 1,
            "advert_param_0" to "5000001", "advert_param_1" to "88700$aid"
        )
        val unlock = UnlockManager.getInstance(app)
        // Unlock state is cleared before and after, so the reward step starts locked and leaves
        // nothing unlocked.
        unlock.resetUnlock()
        try {
            withAdverts(sdk("2001", "mainadmulti"), sdk("2002", "neirong5"), sdk("2003", "quitmulti"), sdk("2004", "Lock")) {
                server.reports.clear()
                AppClient.activityList.clear()
                // Open-screen advert: moves on to the main screen
                val main = mainScreen()
                AppClient.activityList.removeAll { it.isFinishing } // what Android's destroy of the splash does
                // Interstitial and tab banner: the screen stays, the banner row stays empty
                waitFor { true }
                assertFalse(main.isFinishing)
                // No banner view was added, because the tab banner advert had nothing to show.
                assertEquals(0, main.binding.llBanner.childCount)

                // Reward video ("Lock"): the unlock dialog's video fails, is reported, and unlocks
                shadowOf(app).grantPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
                )
                recoverFragment(main).binding.ivImage.performClick()
                val recover = follow<RecoverActivity>()
                assertEquals("点击搜索开始查找", recover.binding.tvProgress.text.toString())
                recover.binding.tvSearch.performClick()
                // The search tap, made while still locked, opens the unlock dialog. Confirming
                // starts the reward video, and its failure still unlocks.
                val dialog = ShadowDialog.getLatestDialog() as NewAdDialog
                dialog.binding.tvConfirm.performClick()
                waitFor { !dialog.isShowing }
                assertTrue(unlock.isUnlocked)
                assertEquals(View.GONE, recover.binding.tvSearch.visibility)
                // The failure is reported under 887002004, the 2004 entry's advert_param_1.
                waitFor { reported("异常") == setOf("887002004") }

                // Exit advert: back closes the main screen
                main.onBackPressedDispatcher.onBackPressed()
                // The exit advert has nothing to show, so the back press finishes the main screen.
                waitFor { main.isFinishing }
            }
        } finally {
            unlock.resetUnlock()
        }
    }

    @Test
    fun advertDataTypeLookups() {
        fun ad(aid: String, location: String, type: Int = 1, open: Int = 1, code: String = "887", w: Int = 0, h: Int = 0) =
            AdvertData(aid, location, type, is_open = open, advert_param_1 = code, width = w, height = h)
        // A null list and an empty list both give no advert, no reward video and empty lists.
        for (none in listOf(null, emptyList<AdvertData>())) {
            AdvertDataType.advertList = none
            assertNull(AdvertDataType.getAdvertData("banner"))
            assertFalse(AdvertDataType.hasRewardVideoAd())
            assertTrue(AdvertDataType.getHtmlAdvertData().isEmpty())
            assertTrue(AdvertDataType.getAdvertDataList("banner").isEmpty())
        }
        AdvertDataType.advertList = listOf(
            ad("1", "banner"), ad("2", "neirong1", type = 0), ad("3", "banner"), ad("4", "Lock", open = 0), ad("5", "x", type = 0)
        )
        assertEquals("3", AdvertDataType.getAdvertData("banner")!!.aid) // the last one wins
        assertNull(AdvertDataType.getAdvertData("open"))
        assertEquals(listOf("1", "3"), AdvertDataType.getAdvertDataList("banner").map { it.aid })
        // getHtmlAdvertData collects the type 0 entries whatever their location.
        assertEquals(listOf("2", "5"), AdvertDataType.getHtmlAdvertData().map { it.aid })
        assertFalse(AdvertDataType.hasRewardVideoAd()) // closed

        AdvertDataType.advertList = listOf(ad("6", "Lock", code = " "))
        assertFalse(AdvertDataType.hasRewardVideoAd()) // no code id
        // The last Lock entry decides. With closed 4 before open 7 a reward video exists, and in
        // the reverse order none does.
        AdvertDataType.advertList = listOf(ad("4", "Lock", open = 0), ad("7", "Lock"))
        assertTrue(AdvertDataType.hasRewardVideoAd())
        AdvertDataType.advertList = listOf(ad("7", "Lock"), ad("4", "Lock", open = 0))
        assertFalse(AdvertDataType.hasRewardVideoAd())

        // A width or height of 0 or less falls back to 300 and 0. Positive sizes pass through, and
        // a second argument replaces the default width, so 12 gives 12.
        assertEquals(300f, AdvertDataType.expressWidth(ad("8", "b")), 0f)
        assertEquals(0f, AdvertDataType.expressHeight(ad("8", "b")), 0f)
        assertEquals(300f, AdvertDataType.expressWidth(ad("8", "b", w = -5, h = -5)), 0f)
        assertEquals(0f, AdvertDataType.expressHeight(ad("8", "b", w = -5, h = -5)), 0f)
        assertEquals(600f, AdvertDataType.expressWidth(ad("8", "b", w = 600, h = 150)), 0f)
        assertEquals(150f, AdvertDataType.expressHeight(ad("8", "b", w = 600, h = 150)), 0f)
        assertEquals(12f, AdvertDataType.expressWidth(ad("8", "b"), 12f), 0f)
    }

    @Test
    fun advertTimeManagerOnceADayPerType() {
        // AD3 starts unshown for the day, and recording a show blocks it for the rest of that day.
        val type = AdvertTimeManager.AdvertType.AD3
        assertTrue(AdvertTimeManager.canShowAdvert(app, type))
        AdvertTimeManager.recordShowTime(app, type)
        assertFalse(AdvertTimeManager.canShowAdvert(app, type))
        assertTrue(AdvertTimeManager.canShowAdvert(app, AdvertTimeManager.AdvertType.AD1)) // each type on its own

        // A showing recorded yesterday allows one today
        val yesterday = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(System.currentTimeMillis() - 86_400_000L))
        // The last show date is kept as yyyyMMdd text under last_advert_show_date_ plus the type,
        // in the advert_show_dates preferences. Writing yesterday's date there makes the last show
        // fall on an earlier day, and commit writes it before the check.
        app.getSharedPreferences("advert_show_dates", 0).edit().putString("last_advert_show_date_$type", yesterday).commit()
        assertTrue(AdvertTimeManager.canShowAdvert(app, type))

        AdvertTimeManager.recordShowTime(app, type)
        // clearShowRecord drops today's record, so the type can show again.
        AdvertTimeManager.clearShowRecord(app, type)
        assertTrue(AdvertTimeManager.canShowAdvert(app, type))
    }
}
