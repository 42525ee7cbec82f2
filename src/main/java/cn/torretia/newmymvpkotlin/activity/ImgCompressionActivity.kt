/*
 * Previews an image loaded from the RecoverData in the bundle and saves the previewed bitmap to
 * external storage as a PNG. Each preview reloads the bitmap from data.url through GetUrlBitmap,
 * using a number from 1 to 10 taken from the input box, with 4 at start. The result is kept in
 * saveBitmap, which the confirm button writes to a new file, passes to FileOperate.refreshDCIM and
 * may follow with an interstitial ad.
 */
package cn.torretia.newmymvpkotlin.activity

import android.graphics.Bitmap
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ActivityImgCompressionBinding
import cn.torretia.newmymvpkotlin.tool.AdvertTimeManager
import cn.torretia.newmymvpkotlin.tool.FileOperate
import cn.torretia.newmymvpkotlin.tool.GetUrlBitmap
import cn.torretia.newmymvpkotlin.tool.showToast
import java.io.File
import java.io.FileOutputStream

class ImgCompressionActivity : BaseActivity<ActivityImgCompressionBinding>() {

    /**
     * Assigned at the start of initData; the cast throws unless bundle entry 0 holds a
     * RecoverData.
     */
    private lateinit var data: RecoverData
    private var getUrlBitmap = GetUrlBitmap()
    private var saveBitmap: Bitmap? = null

    override fun initData() {
        data = getBundleData(0) as RecoverData
        binding.edInput.addTextChangedListener(object : TextWatcher {
            //输入框内容改变时调用
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box keeps the current preview.
                if (TextUtils.isEmpty(s.toString())) {
                    return
                }
                val number = Integer.parseInt(s.toString())
                // The watcher fires on every keystroke. For example, typing "12" first reloads the
                // preview with 1, then "12" falls outside 1..10 and only the toast is shown, so
                // the preview for 1 stays.
                if (number in 1..10)
                    setPreviewImg(number)
                else {
                    showToast("请输入0-10之间的数字哦！")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            //输入框改变后调用
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The initial preview with 4 gives the confirm button a bitmap before anything is typed.
        setPreviewImg(4)

        binding.tvCompressionOk.setOnClickListener {
            saveBitmap()
        }

        binding.tvFinish.setOnClickListener {
            finish()
        }

    }

    private fun setPreviewImg(position: Int) {
        saveBitmap = getUrlBitmap.getBitmap(data.url, position)
        binding.ivImagePreview.setImageBitmap(saveBitmap)
    }

    private fun saveBitmap() {
        try {
            // With no preview bitmap nothing is written, and the failure toast is shown.
            val bitmap = checkNotNull(saveBitmap)
            // The leading slash in the child is joined onto the storage root, which gives
            // <root>/filesos/imgCompression.
            val path = File(Environment.getExternalStorageDirectory(), "/filesos/imgCompression")
            if (!path.exists()) {
                path.mkdirs()
            }
            // If a file with the same millisecond name already exists, createNewFile returns false
            // and that file is overwritten.
            val lodFile = File(path.path + "/" + System.currentTimeMillis() + ".png")
            lodFile.createNewFile()
            //存入相册
            // PNG is lossless, so the quality value 100 has no effect. The stream is closed even
            // when writing fails.
            FileOutputStream(lodFile).use { fstr ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fstr)
                fstr.flush()
            }
            FileOperate().refreshDCIM(this, lodFile)
            showToast("压缩成功，请到相册查看文件")
            // The ad is gated by the key "interstitial_ad1", and the showing is recorded under the
            // same key that was checked.
            if (AdvertTimeManager.canShowAdvert(this, "interstitial_ad1")) {
                AdvertPlaque().advertPlaqueShow(this, "finishmulti")
                AdvertTimeManager.recordShowTime(this, "interstitial_ad1")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            showToast("压缩失败，请稍后重试")
        }
    }

}
