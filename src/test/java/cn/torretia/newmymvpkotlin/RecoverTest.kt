/*
 * StorageScreensBase gives the storage tests shared helpers: the media permissions, main-screen
 * pages once created, and list rows scrolled into view. RecoverTest writes files at the storage
 * root and opens a category from RecoverFragment. It then checks RecoverActivity's scan and list,
 * its preview or open action, and the export into filesos folders. Permission prompts are answered
 * through the permission screen the request starts, and each test follows the activities it starts
 * in order.
 */
package cn.torretia.newmymvpkotlin

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.RecoverActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.ItemRecoverFileBinding
import cn.torretia.newmymvpkotlin.dialog.NewAdDialog
import cn.torretia.newmymvpkotlin.dialog.PreviewDialog
import cn.torretia.newmymvpkotlin.dialog.RecoverDialog
import cn.torretia.newmymvpkotlin.fragment.RecoverFragment
import cn.torretia.newmymvpkotlin.tool.UnlockManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** MainActivity reached from the launcher, and the ways into its pages used by jobs 3, 6 and 7. */
abstract class StorageScreensBase : AppTest() {
    /**
     * The permissions asked for before a storage scan; answer checks that a request includes all
     * three.
     */
    val media = arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO)

    /** MainActivity's page of type [F], once ViewPager2 has made it. */
    inline fun <reified F : Fragment> page(main: MainActivity): F {
        // Waits for the page's view as well, so its binding can be read as soon as this returns.
        waitFor { main.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is F } as F
    }

    /** The row of [rv] at [pos], scrolled into view. */
    fun item(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        // Scrolling only requests a layout, so the holder is waited for before it is read.
        waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
}

/** Job 3: RecoverFragment's categories → RecoverActivity → scan, list, preview/open, export. */
class RecoverTest : StorageScreensBase() {
    private val root get() = Environment.getExternalStorageDirectory()

    /**
     * Header bytes, then fill up to size; a different fill per file lets a copy be matched to its
     * source.
     */
    private fun file(path: String, head: ByteArray, size: Int = 2000, fill: Int = 7) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(head + ByteArray(size - head.size) { fill.toByte() }) }

    /** Answers Android's permission screen, which the request started. */
    private fun answer(main: MainActivity, grant: Boolean) {
        // The permission request appears as the next started activity, whose extras list the names
        // asked for.
        val screen = shadowOf(app).nextStartedActivity
        val names = screen.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertTrue(names.toSet().containsAll(media.toSet()))
        if (grant) shadowOf(app).grantPermissions(*names)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the result as Android would: one grant or deny for each requested name.
        shadowOf(main).receiveResult(screen, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
    }

    /**
     * Sorted by name, and empty when the folder does not exist yet.
     */
    private fun exported(dir: String) = File(root, "filesos/$dir").listFiles().orEmpty().sortedBy { it.name }

    @Test
    fun imagesArePreviewedAndOneIsExported() {
        val jpg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())
        file("DCIM/Camera/photo.jpg", jpg, fill = 1)
        file("shot.png", byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47), fill = 2)
        // At 100 bytes this is under the scan's 1 KB floor, so it is left out along with
        // notes.txt, and the list holds 2.
        file("tiny.jpg", jpg, size = 100)
        file("notes.txt", "hello".toByteArray())
        val main = mainScreen()
        val fragment = page<RecoverFragment>(main)

        fragment.binding.ivImage.performClick()
        answer(main, grant = false)
        // A denied request starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        fragment.binding.ivImage.performClick()
        answer(main, grant = true)
        val screen = follow<RecoverActivity>()
        assertEquals("图片查找", screen.binding.llRecoverTitle.titleView.text)
        waitFor { screen.binding.tvProgress.text == "扫描完成" }
        val list = screen.binding.rvRecoverList
        assertEquals(2, list.adapter!!.itemCount)

        item(list, 0).performClick()
        val preview = ShadowDialog.getLatestDialog() as PreviewDialog
        // An image preview puts an ImageView first in its container.
        assertTrue(preview.isShowing && preview.binding.llRecovery.getChildAt(0) is android.widget.ImageView)
        preview.dismiss()

        tap(screen.binding.tvEdit)
        assertEquals(View.VISIBLE, screen.binding.llChose.visibility)
        tap(screen.binding.tvRecoverOk)
        assertEquals("快去选择一个再来处理吧", ShadowToast.getTextOfLatestToast())
        // Rows gain a checkbox in edit mode, and tapping row 0 then selects it instead of
        // previewing.
        waitFor { item(list, 0).findViewById<View>(R.id.checkBox)!!.visibility == View.VISIBLE }
        item(list, 0).performClick()
        tap(screen.binding.tvRecoverOk)
        val dialog = ShadowDialog.getLatestDialog() as RecoverDialog
        waitFor { dialog.binding.tvNumber.text == "好的" }
        assertTrue(dialog.binding.tvPath.text.endsWith("filesos/imageSign"))
        val copy = exported("imageSign").single()
        val source = listOf(File(root, "DCIM/Camera/photo.jpg"), File(root, "shot.png"))
            .single { it.readBytes().contentEquals(copy.readBytes()) }
        // The copy gets a numeric name with the source's extension.
        assertTrue(copy.name, copy.name.matches(Regex("\\d+\\.${source.extension}")))
        dialog.binding.tvNumber.performClick()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun documentsOpenInAnotherAppAndAllAreExported() {
        shadowOf(app).grantPermissions(*media)
        file("Download/report.pdf", "%PDF".toByteArray())
        // 5000 bytes shows as 4KB: 5000 / 1024 is 4.88, cut down to 4.
        file("Documents/sheet.xlsx", "PK".toByteArray(), size = 5000)
        file("Download/bundle.zip", "PK".toByteArray())
        val main = mainScreen()
        val grid = page<RecoverFragment>(main).binding.rvRecoverList
        item(grid, 2).findViewById<View>(R.id.ivItemImage)!!.performClick()
        val screen = follow<RecoverActivity>()
        assertEquals("文件查找", screen.binding.llRecoverTitle.titleView.text)
        waitFor { screen.binding.tvProgress.text == "扫描完成" }
        val list = screen.binding.rvRecoverList
        // bundle.zip belongs to the archive category, so only the pdf and xlsx appear here.
        assertEquals(2, list.adapter!!.itemCount)
        val rows = (0 until 2).map { ItemRecoverFileBinding.bind(item(list, it)) }
        assertEquals(setOf("report.pdf", "sheet.xlsx"), rows.map { it.tvItemName.text.toString() }.toSet())
        assertTrue(rows.any { it.tvItemSize.text.endsWith("|4KB") })

        val pdfRow = rows.first { it.tvItemName.text == "report.pdf" }.root
        pdfRow.performClick()
        // Tapping a document opens it with ACTION_VIEW and its MIME type instead of a preview.
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(File(root, "Download/report.pdf").path, open.data!!.path)
        assertEquals("application/pdf", open.type)

        tap(screen.binding.tvEdit)
        tap(screen.binding.rbAllChoose)
        // Once everything is selected, the button's label switches to the reverse choice.
        assertEquals("反选", screen.binding.rbAllChoose.text)
        tap(screen.binding.tvRecoverOk)
        val dialog = ShadowDialog.getLatestDialog() as RecoverDialog
        waitFor { dialog.binding.tvNumber.text == "好的" }
        assertEquals(2, dialog.binding.pbNumber.progress)
        // Both exports keep their own extensions.
        assertEquals(listOf("pdf", "xlsx"), exported("fileSign").map { it.extension }.sorted())
    }

    @Test
    fun lockedScanWaitsForSearchAndTheUnlockDialog() {
        file("Movies/clip.mp4", ByteArray(4))
        shadowOf(app).grantPermissions(*media)
        val main = mainScreen()
        // Reset, so this scan starts locked.
        UnlockManager.getInstance(app).resetUnlock()
        val adverts = AdvertDataType.advertList
        // With a Lock entry configured, Search brings up the unlock dialog checked below.
        AdvertDataType.advertList = adverts.orEmpty() +
            AdvertData(aid = "9", advert_location = "Lock", is_open = 1, advert_param_0 = "5000001", advert_param_1 = "945000001")
        try {
            val grid = page<RecoverFragment>(main).binding.rvRecoverList
            item(grid, 0).findViewById<View>(R.id.ivItemImage)!!.performClick()
            val screen = follow<RecoverActivity>()
            // Nothing scans until Search is tapped, and edit mode is refused with a toast before
            // then.
            assertEquals("点击搜索开始查找", screen.binding.tvProgress.text)
            tap(screen.binding.tvEdit)
            assertEquals("请先点击搜索开始查找", ShadowToast.getTextOfLatestToast())

            tap(screen.binding.tvSearch)
            val unlock = ShadowDialog.getLatestDialog() as NewAdDialog
            tap(unlock.binding.tvConfirm)
            waitFor { screen.binding.tvProgress.text == "扫描完成" }
            // Confirming the dialog unlocks, and the scan then finishes with the one video.
            assertTrue(UnlockManager.getInstance(app).isUnlocked)
            assertEquals(1, screen.binding.rvRecoverList.adapter!!.itemCount)
        } finally {
            AdvertDataType.advertList = adverts
        }
    }
}
