package cn.torretia.newmymvpkotlin

import android.graphics.Color
import cn.torretia.newmymvpkotlin.databinding.ItemMainTabBinding
import cn.torretia.newmymvpkotlin.fragment.HtmlFragment
import cn.torretia.newmymvpkotlin.fragment.RecoverFragment
import cn.torretia.newmymvpkotlin.fragment.ToolFragment
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 2: the main screen's tabs, pages and back. */
class MainScreenTest : AppTest() {
    @Test
    fun tabsFollowSelectionPagingAgreesAndBackCloses() {
        Glide.tearDown() // a Glide of this test's app, with an empty cache: icons are fetched anew
        val calls = server.calls.size
        fun fetched() = server.calls.drop(calls)
        val main = mainScreen()
        val strip = main.binding.tabLayout
        val tabs = (0 until strip.childCount).map { ItemMainTabBinding.bind(strip.getChildAt(it)) }
        assertEquals(listOf("数据导出", "常用工具", "使用教程"), tabs.map { it.itemHomeText.text.toString() })
        fun blueText() = tabs.indices.filter { tabs[it].itemHomeText.currentTextColor == Color.parseColor("#0F7BFB") }
        assertEquals(listOf(0), blueText())
        // The web tab's icons come from the server: the normal one until it is selected
        waitFor { "files/tab_normal.png" in fetched() }
        assertFalse("files/tab_select.png" in fetched())
        waitFor { main.supportFragmentManager.fragments.any { it is RecoverFragment && it.isResumed } }

        // Tap the web tab: selected icon and colour; its page shows the advert entry's link
        strip.getChildAt(2).performClick()
        assertEquals(2, main.binding.viewPager.currentItem)
        assertEquals(listOf(2), blueText())
        waitFor { "files/tab_select.png" in fetched() }
        var web: HtmlFragment? = null
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HtmlFragment>().firstOrNull()?.also { web = it }?.isResumed == true }
        assertEquals(server.url() + "h5/guide.html", shadowOf(web!!.binding.wvView).lastLoadedUrl)

        // Paging to the tools page moves the selection with it
        main.binding.viewPager.currentItem = 1
        assertEquals(listOf(1), blueText())
        waitFor { main.supportFragmentManager.fragments.any { it is ToolFragment && it.isResumed } }

        // Back: the exit advert (none configured) and the screen closes
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
