/*
 * Robolectric tests for the tool grids on MainActivity's second tab: magnifier, amount in
 * capitals, decibel meter, level, ruler, password generator, app manager and cache cleaner, plus
 * the denied-permission paths. ToolScreensBase reaches the grids with openTools. tapTool maps a
 * tool number to one of two grids, taps that icon and returns the intent the tap started, which is
 * usually passed to follow. Camera parameters, audio samples, sensor readings, installed packages
 * and cache files are set on shadows before a screen opens. pause then advances the main looper by
 * one second so posted work and layout can run.
 */
package cn.torretia.newmymvpkotlin

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import cn.torretia.newmymvpkotlin.activity.ApkActivity
import cn.torretia.newmymvpkotlin.activity.BigSeeActivity
import cn.torretia.newmymvpkotlin.activity.BigSmallActivity
import cn.torretia.newmymvpkotlin.activity.DbActivity
import cn.torretia.newmymvpkotlin.activity.LevelActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.RandomActivity
import cn.torretia.newmymvpkotlin.activity.RulerActivity
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter.BindingHolder
import cn.torretia.newmymvpkotlin.databinding.ItemApkBinding
import cn.torretia.newmymvpkotlin.databinding.ItemImageBinding
import cn.torretia.newmymvpkotlin.fragment.ToolFragment
import cn.torretia.newmymvpkotlin.tool.AdvertTimeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import kotlin.math.cos
import kotlin.math.sin

/** Steps shared by the tool tests: reaching a tool from the launcher the way the user does. */
abstract class ToolScreensBase : AppTest() {
    /** Launcher, consent, MainActivity, then its "常用工具" tab: the tool grids the user taps. */
    fun openTools(): ToolFragment {
        val main = mainScreen()
        main.binding.tabLayout.getChildAt(1).performClick()
        var tools: ToolFragment? = null
        waitFor {
            // Only a resumed ToolFragment counts, so its grids are attached when returned. The
            // variable is set inside the condition because waitFor only takes a boolean.
            tools = main.supportFragmentManager.fragments.filterIsInstance<ToolFragment>().firstOrNull { it.isResumed }
            tools != null
        }
        return tools!!
    }

    /** Taps tool icon [position] (ToolFragment's numbers: 0..5 first grid, 6..10 second); the intent it started. */
    fun tapTool(position: Int, tools: ToolFragment = openTools()): Intent? {
        // Numbers 0 to 5 index the first grid as they are; 6 and up are moved into the second
        // grid. For example, 9 becomes index 3 of rvTool2.
        val grid = if (position < 6) tools.binding.rvTool1 else tools.binding.rvTool2
        val index = if (position < 6) position else position - 6
        // Scrolling first lets the grid bind a holder for an index that may be off screen.
        grid.scrollToPosition(index)
        var icon: BindingHolder<*>? = null
        waitFor { (grid.findViewHolderForAdapterPosition(index) as BindingHolder<*>?).also { icon = it } != null }
        // Drains intents already recorded, so the value returned below is the one this tap
        // started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        (icon!!.binding as ItemImageBinding).ivItemImage.performClick()
        // Null when the tap starts no activity.
        return shadowOf(app).nextStartedActivity
    }

    /** The user takes a second: the clock moves on and the screen catches up. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))


    /** Answers the permission dialog the activity opened last. */
    @Suppress("DEPRECATION")
    fun answerPermissions(activity: Activity, grant: Boolean) {
        // Answers every permission in the last request with the same result, then pauses so the
        // activity can react.
        val asked = shadowOf(activity).lastRequestedPermission
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        pause()
    }
}

class ToolsTest : ToolScreensBase() {
    @Test
    fun magnifierZoomsFromSeekBar() {
        // The device's back camera zooms in ten steps
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        // The test relies on this parameters object being the one the screen later reads and
        // writes, since zoom is asserted on it at the end.
        val settings = Camera.open(0).run { parameters.also { release() } }
        settings.set("zoom-supported", "true")
        settings.set("max-zoom", 10)
        // Granting CAMERA in advance avoids the prompt that the denied-permission test answers.
        shadowOf(app).grantPermissions(CAMERA)
        val screen = follow<BigSeeActivity>(tapTool(0))
        val holder = shadowOf(screen.binding.surfaceView).fakeSurfaceHolder
        // The host creates the preview surface
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        // The surface change to 480 by 800 comes after creation, the order in which a real surface
        // reports.
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 800)
        val bar = screen.binding.seeKBar
        // The bar's max matches the camera's max-zoom of 10.
        assertEquals(10, bar.max)
        pause()
        // The touch point is the bar's right edge at mid-height. Down, move and up drag the thumb
        // to the end, so progress reaches 10 and is passed on as the camera zoom.
        val x = bar.width - 1f
        val y = bar.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        assertEquals(10, bar.progress)
        assertEquals(10, settings.zoom)
    }

    @Test
    fun permissionsDeniedLeaveToolsIdle() {
        val tools = openTools()
        val magnifier = follow<BigSeeActivity>(tapTool(0, tools))
        assertEquals("相机权限：用于访问本机摄像头，用于放大镜功能使用。", ShadowToast.getTextOfLatestToast())
        answerPermissions(magnifier, false)
        // With camera denied, no callback is added to the surface holder.
        assertTrue(shadowOf(magnifier.binding.surfaceView).fakeSurfaceHolder.callbacks.isEmpty())

        val meter = follow<DbActivity>(tapTool(5, tools))
        answerPermissions(meter, false)
        // With the microphone denied, the gauge's second text stays empty.
        assertEquals("", meter.binding.tvArcProgressBar.secondText)

        val level = follow<LevelActivity>(tapTool(6, tools))
        answerPermissions(level, false)
        // The level tool instead shows a dialog asking for the permission to be turned on.
        assertTrue(texts(ShadowDialog.getLatestDialog()).any { it.startsWith("需要开启权限才能使用此功能") })
    }

    @Test
    fun amountInCapitals() {
        val screen = follow<BigSmallActivity>(tapTool(3))
        // Copying with empty input only shows a toast.
        screen.binding.ivResultsCopy.performClick()
        assertEquals("请输入有效内容哦", ShadowToast.getTextOfLatestToast())
        // Setting the text alone updates the result. 1005.3 reads as one thousand and five yuan,
        // three jiao, with one zero character for the empty hundreds and tens.
        screen.binding.edInPut.setText("1005.3")
        assertEquals("壹仟零伍元叁角", screen.binding.tvBig.text.toString())
        screen.binding.ivResultsCopy.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("壹仟零伍元叁角", clip.getItemAt(0).text.toString())
    }

    @Test
    fun decibelMeterShowsMicLevel() {
        // ±100 samples: mean square 10000, 40 dB
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Fills every requested slot with alternating +100 and -100 and reports all of them as
            // read. The mean square is 10000, and 10·log10(10000) = 40.
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) 100 else -100
                return size
            }
        })
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        // The controller is kept so the activity can be destroyed at the end, before the audio
        // source is cleared.
        val meter = Robolectric.buildActivity(DbActivity::class.java, tapTool(5)).setup()
        val gauge = meter.get().binding.tvArcProgressBar
        // The text shows the reading with its unit, and progress holds the number.
        waitFor { gauge.secondText == "40 dm" }
        assertEquals(40, gauge.progress)
        val table = meter.get().binding.rvDbToast
        pause()
        // Six level bands, from 0-20 up to 90-110, each paired with a string resource.
        assertEquals(6, table.adapter!!.itemCount)
        assertEquals(listOf("0-20 dm", app.getString(R.string.db0)), texts(table).take(2))
        // Scrolls to the last band so its holder is bound before its texts are read.
        table.scrollToPosition(5)
        pause()
        assertEquals(listOf("90-110 dm", app.getString(R.string.db5)), texts(table).takeLast(2))
        meter.destroy()
        // The audio source is set through a static ShadowAudioRecord call, so it is cleared for
        // later tests.
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun levelFollowsOrientation() {
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensors = app.getSystemService(SensorManager::class.java)!!
        // The accelerometer must be added to the shadow SensorManager for the activity to find
        // one.
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(app).grantPermissions(CAMERA)
        val level = follow<LevelActivity>(tapTool(6))
        pause()
        // Phone held upright, turned 10° clockwise
        val g = 9.8
        val tilt = Math.toRadians(10.0)
        // Gravity for a 10° clockwise turn: x = -9.8·sin10° ≈ -1.70, y = 9.8·cos10° ≈ 9.65, z = 0.
        val values = floatArrayOf((-g * sin(tilt)).toFloat(), (g * cos(tilt)).toFloat(), 0f)
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).setTimestamp(1).build())
        val view = level.binding.guaHuaView
        val drawn = mutableListOf<String>()
        var bubbleX = 0f
        // The Canvas subclass records drawn texts and the last circle centre instead of pixels.
        // The bitmap only gives the canvas the view's size.
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { bubbleX = cx }
        })
        assertEquals(listOf("10°"), drawn)
        // The bubble is drawn right of the view's centre.
        assertTrue(bubbleX > view.width / 2f)
    }

    @Test
    fun rulerShows() {
        val screen = follow<RulerActivity>(tapTool(7))
        val marks = screen.binding.root
        // Root children 0 and 1 are the first two centimetre labels.
        val zero = marks.getChildAt(0) as TextView
        val one = marks.getChildAt(1) as TextView
        assertEquals(listOf("0", "1"), listOf(zero.text.toString(), one.text.toString()))
        assertTrue(one.isShown && one.width > 0)
        // Neighbouring centimetre marks lie 10 mm apart in the display's physical units
        val centimetre = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10f, screen.resources.displayMetrics)
        // The 1f tolerance allows for pixel rounding of the label tops.
        assertEquals(centimetre, (one.top - zero.top).toFloat(), 1f)
    }

    @Test
    fun randomPasswordWithinFourToSixteen() {
        val screen = follow<RandomActivity>(tapTool(8))
        val b = screen.binding
        // The length starts at 8, so the first result has eight digits.
        assertEquals("8", b.tvNumberLength.text.toString())
        tap(b.tvNumber)
        tap(b.tvOk)
        assertTrue(b.tvResult.text.matches(Regex("[0-9]{8}")))
        // The interstitial may show once: today is recorded, so the next generation skips it
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        // The stored value is today's date in yyyyMMdd, kept under a key for the AD3 interstitial;
        // canShowAdvert then reports false.
        val shown = app.getSharedPreferences("advert_show_dates", 0)
        assertEquals(today, shown.getString("last_advert_show_date_interstitial_ad3", null))
        assertFalse(AdvertTimeManager.canShowAdvert(app, AdvertTimeManager.AdvertType.AD3))

        // From 8, the eighth tap reaches 16 and the ninth is refused with the range toast, so the
        // length stays 16.
        repeat(9) { tap(b.tvAdd) }
        assertEquals("密码长度只能是介于4-16之间哦！", ShadowToast.getTextOfLatestToast())
        assertEquals("16", b.tvNumberLength.text.toString())
        tap(b.tvLetter)
        tap(b.tvOk)
        assertTrue(b.tvResult.text.matches(Regex("[a-zA-Z]{16}")))

        // The same toast text repeats, so the reset makes the next check pass only on a new toast.
        ShadowToast.reset()
        // From 16, twelve taps reach 4 and the thirteenth is refused.
        repeat(13) { tap(b.tvJJ) }
        assertEquals("密码长度只能是介于4-16之间哦！", ShadowToast.getTextOfLatestToast())
        assertEquals("4", b.tvNumberLength.text.toString())
        tap(b.tvAssembly)
        tap(b.tvOk)
        assertTrue(b.tvResult.text.matches(Regex("[a-zA-Z0-9]{4}")))
    }

    @Test
    fun appManagerListsAndUninstalls() {
        val packages = shadowOf(app.packageManager)
        // Builds a minimal PackageInfo with a label and flags, enough for the list to show or
        // filter it.
        fun install(name: String, label: String, flags: Int) = packages.installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label; this.flags = flags }
        })
        // One system app and one user app; only the user app should appear.
        install("com.example.camera", "系统相机", ApplicationInfo.FLAG_SYSTEM)
        install("com.example.notes", "记事本", 0)
        val screen = follow<ApkActivity>(tapTool(9))
        val list = screen.binding.rcApkList
        // Collects the bindings of holders currently bound and skips positions that have none.
        fun rows() = (0 until list.adapter!!.itemCount).mapNotNull {
            (list.findViewHolderForAdapterPosition(it) as BindingHolder<*>?)?.binding as ItemApkBinding?
        }
        fun notes() = rows().firstOrNull { it.tvApkTitle.text == "记事本" }
        // pause inside the condition advances the looper between checks so the list can load.
        waitFor { pause(); notes() != null }
        assertTrue(rows().none { it.tvApkTitle.text == "系统相机" })
        assertEquals("卸载", notes()!!.tvIsInstall.text.toString())

        notes()!!.tvIsInstall.performClick()
        // The uninstall tap starts ACTION_DELETE for a result. The test removes the package before
        // sending RESULT_OK, as the system uninstaller would.
        val sent = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE, sent.intent.action)
        assertEquals("package:com.example.notes", sent.intent.dataString)
        packages.removePackage("com.example.notes")
        shadowOf(screen).receiveResult(sent.intent, Activity.RESULT_OK, null)
        pause()
        // The row now shows the uninstalled label, and another tap only shows a toast.
        assertEquals("已卸载", notes()!!.tvIsInstall.text.toString())
        notes()!!.tvIsInstall.performClick()
        assertEquals("已经卸载了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cacheCleaningShowsFreedSize() {
        // Storage is marked as mounted so the external cache directory is there to fill.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val tools = openTools()
        // Existing cache files are deleted so the two files below are the only content.
        listOf(app.cacheDir, app.externalCacheDir!!).forEach { dir -> dir.listFiles()!!.forEach { it.deleteRecursively() } }
        File(app.cacheDir, "thumbs/a.tmp").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1024))
        // 1024 + 512 = 1536 bytes, and 1536 / 1024 shows as 1.50KB. The file inside thumbs checks
        // that nested files are counted.
        File(app.externalCacheDir, "b.tmp").writeBytes(ByteArray(512))
        tapTool(10, tools)
        waitFor { ShadowToast.getTextOfLatestToast() == "清理缓存1.50KB" }
        // Both cache directories end up empty, including the thumbs folder.
        assertEquals(0, app.cacheDir.list()!!.size + app.externalCacheDir!!.list()!!.size)
        tapTool(10, tools)
        // A second clean with nothing left shows the already-clean toast.
        assertEquals("已经很干净了哦！不用在清理啦", ShadowToast.getTextOfLatestToast())
    }
}
