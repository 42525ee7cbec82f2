/*
 * Drives the album, compression and text-recognition screens through the tools tab of the main
 * screen, using PNG files written to shared storage. picture writes the inputs, and tool opens a
 * screen by its icon position after granting media permissions. scanned waits on the album's list
 * count and its private isIng flag, and shown reads the preview size. Each test follows the
 * started activities in turn, so the order of clicks decides which screen the next follow returns.
 */
package cn.torretia.newmymvpkotlin

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Environment.DIRECTORY_DCIM
import android.os.Environment.DIRECTORY_PICTURES
import android.view.View
import cn.torretia.newmymvpkotlin.activity.GetTextChooseActivity
import cn.torretia.newmymvpkotlin.activity.ImgCompressionActivity
import cn.torretia.newmymvpkotlin.activity.ImgGetTextActivity
import cn.torretia.newmymvpkotlin.activity.PhotoAlbumActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.fragment.ToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Random

/** Jobs 6 and 7: the album from ToolFragment, image compression, text recognition (Tesseract). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsTest : StorageScreensBase() {
    /**
     * Seeded, so the noise, and with it every written file, is the same on each run.
     */
    private val noise = Random(7)

    /** A PNG of near-white noise (so it is over the scan's 1 KB floor) with [draw] on top. */
    private fun picture(dir: File, name: String, w: Int, h: Int, draw: (Canvas) -> Unit = {}): File {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Blue varies between 250 and 255 per pixel, which PNG cannot squeeze much, so the file
        // stays large.
        bitmap.setPixels(IntArray(w * h) { Color.rgb(250, 250, 250 + noise.nextInt(6)) }, 0, w, 0, 0, w, h)
        draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 does not change the pixels.
        return File(dir.apply { mkdirs() }, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** MainActivity → "常用工具" tab → the tool icon at [pos] (storage granted) → the screen it opens. */
    private inline fun <reified A : android.app.Activity> tool(pos: Int): A {
        shadowOf(app).grantPermissions(*media)
        val main = mainScreen()
        // Child 1 of the strip is the tools tab; page returns the tools fragment only once its
        // view exists, so its list can be reached.
        main.binding.tabLayout.getChildAt(1).performClick()
        item(page<ToolFragment>(main).binding.rvTool1, pos).findViewById<View>(R.id.ivItemImage)!!.performClick()
        return follow()
    }

    /** The album has found [count] pictures and its scan is over (the spinner takes a new folder). */
    private fun scanned(album: PhotoAlbumActivity, count: Int) = waitFor {
        // Reads the private field by reflection, as the screen exposes no other sign that its
        // folder scan has ended.
        album.binding.rvImgList.adapter!!.itemCount == count &&
            PhotoAlbumActivity::class.java.getDeclaredField("isIng").apply { isAccessible = true }.get(album) == true
    }

    private fun shown(screen: ImgCompressionActivity) =
        (screen.binding.ivImagePreview.drawable as BitmapDrawable).bitmap.let { it.width to it.height }

    @Test
    fun albumFoldersAndCompressionLevels() {
        picture(Environment.getExternalStoragePublicDirectory(DIRECTORY_DCIM), "a.png", 400, 200)
        picture(Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES), "b.png", 300, 300)
        picture(Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES), "c.png", 300, 300)
        picture(Environment.getExternalStorageDirectory(), "d.png", 600, 240) { c ->
            c.drawRect(100f, 60f, 500f, 180f, Paint().apply { color = Color.RED })
        }
        val album = tool<PhotoAlbumActivity>(1)
        scanned(album, 1)
        // Robolectric's spinner reports each pick with no item view, as Android may
        album.binding.spMyList.setSelection(1)
        scanned(album, 2)
        album.binding.spMyList.setSelection(2)
        // The sizes checked next, a quarter of 600 by 240, show that the only picture in this
        // folder is d.png.
        scanned(album, 1)
        item(album.binding.rvImgList, 0).performClick()

        val screen = follow<ImgCompressionActivity>()
        // With no input the preview is a quarter of each side, 600×240 to 150×60; entering 2
        // halves it instead, to 300×120.
        assertEquals(150 to 60, shown(screen))
        screen.binding.edInput.setText("2")
        assertEquals(300 to 120, shown(screen))
        screen.binding.edInput.setText("11")
        assertEquals("请输入0-10之间的数字哦！", ShadowToast.getTextOfLatestToast())
        // An out-of-range 11 is refused with a toast and leaves the last valid level.
        assertEquals(300 to 120, shown(screen))
        screen.binding.tvCompressionOk.performClick()
        assertEquals("压缩成功，请到相册查看文件", ShadowToast.getTextOfLatestToast())
        val saved = File(Environment.getExternalStorageDirectory(), "filesos/imgCompression").listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        val options = BitmapFactory.Options()
        val copy = BitmapFactory.decodeFile(saved.path, options)
        assertEquals("image/png" to (300 to 120), options.outMimeType to (copy.width to copy.height))
        // The red rectangle spans 100..500 × 60..180; halved, it spans 50..250 × 30..90, so (150,
        // 60) lies inside it in the saved copy.
        assertEquals(Color.RED, copy.getPixel(150, 60))
        // The saved file is handed to the media scanner, so galleries can index it.
        val scan = shadowOf(app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertEquals(saved.path, scan.data!!.path)
    }

    @Test
    fun textIsRecognisedAndCopied() {
        val dcim = Environment.getExternalStoragePublicDirectory(DIRECTORY_DCIM)
        picture(dcim, "text.png", 900, 300) { c ->
            c.drawText("HELLO 你好世界", 40f, 180f, Paint().apply { color = Color.BLACK; textSize = 96f; isAntiAlias = true })
        }
        picture(dcim, "blank.png", 300, 200)
        val chooser = tool<GetTextChooseActivity>(2)
        chooser.binding.ivGotoText.performClick()
        assertEquals("快去拍照识别文字吧", ShadowToast.getTextOfLatestToast())
        chooser.binding.ivPhotoAlbum.performClick()
        val album = follow<PhotoAlbumActivity>()
        scanned(album, 2)
        // Taps both rows and keys each started intent by the file name in its "0" extra, so the
        // test does not depend on row order.
        val picked = (0..1).map { item(album.binding.rvImgList, it).performClick(); shadowOf(app).nextStartedActivity }
            .associateBy { File(it.extras!!.getString("0")!!).name }

        val reader = follow<ImgGetTextActivity>(picked["text.png"])
        waitFor(60) { reader.binding.tvResults.text.isNotEmpty() }
        val text = reader.binding.tvResults.text.toString()
        assertTrue(text, text.contains("HELLO") && text.contains("你好"))
        reader.binding.tvCopy.performClick()
        assertEquals("已经为您复制到粘贴板！", ShadowToast.getTextOfLatestToast())
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(text, clip.getItemAt(0).text.toString())

        // A static counter shared by every recognition screen; the blank picture raises it by one
        // while its result stays empty.
        val counted = ImgGetTextActivity.getTextNumber
        val empty = follow<ImgGetTextActivity>(picked["blank.png"])
        waitFor(60) { ImgGetTextActivity.getTextNumber == counted + 1 }
        assertEquals("", empty.binding.tvResults.text.toString())
        empty.binding.tvCopy.performClick()
        assertEquals("没有识别结果呢,请稍后再试试吧！", ShadowToast.getTextOfLatestToast())

        // One in five recognitions, counted across the screens, asks for the reward video ("Lock")
        val adverts = AdvertDataType.advertList
        // The added Lock entry carries the id in advert_param_1 that the server report is checked
        // for below.
        AdvertDataType.advertList = adverts.orEmpty() +
            AdvertData("2009", "Lock", 5, is_open = 1, advert_param_0 = "5000001", advert_param_1 = "887002009")
        try {
            repeat(5) {
                val again = follow<ImgGetTextActivity>(picked["text.png"])
                waitFor(60) { again.binding.tvResults.text.isNotEmpty() }
            }
            // Five more recognitions must give exactly one report with that id, matching one in
            // five.
            waitFor { server.reports.count { it["f_InfoId"] == "887002009" } == 1 }
        } finally {
            // Restored in finally, so a failed wait cannot leave the extra advert in place for
            // later tests.
            AdvertDataType.advertList = adverts
        }
    }
}
