/*
 * Runs ML Kit's Chinese text recognizer on the photo whose path arrives in the bundle, shows the
 * photo and the recognized text, and lets the user copy that text. initData loads the bitmap,
 * creates a recognizer that is closed on ON_DESTROY, and processes the image asynchronously. On
 * success the counter shared across the process may trigger a video ad. The copy button puts
 * non-empty text on the clipboard and may show an interstitial under the key "interstitial_ad2".
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.advermanager.AdvertVideo
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityImgGetTextBinding
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AdvertTimeManager
import cn.torretia.newmymvpkotlin.tool.GetUrlBitmap
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions

class ImgGetTextActivity : BaseActivity<ActivityImgGetTextBinding>() {

    companion object {
        /**
         * Counts successful recognitions across every opening of this screen in the app's
         * process.
         */
        var getTextNumber = 0
    }

    override fun initData() {
        // Bundle entry 0 holds the photo path given by the screen that started this one.
        val path = getBundleData(0).toString()
        val bitmap = GetUrlBitmap().getBitmap(path, 1)
        binding.ivResultsPhoto.setImageBitmap(bitmap)
        val recognizer =
            TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
        // The recognizer is closed with the screen.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) recognizer.close() })
        // A rotation of 0 makes the recognizer read the bitmap as it is, without turning it.
        recognizer.process(InputImage.fromBitmap(bitmap!!, 0))
            .addOnSuccessListener { text ->
                if (isFinish())
                    return@addOnSuccessListener

                //广告展示
                isAdvertVideo()
                binding.tvResults.text = text.text
            }
            .addOnFailureListener { e ->
                showLog(e.message.toString(), "转化文字失败")
            }
    }

    private fun isAdvertVideo() {
        // For example, the 5th and 10th successes show the ad, while the 6th does not.
        getTextNumber++
        if (getTextNumber % 5 == 0) {
            // The callback is empty, so nothing follows the ad.
            AdvertVideo(this, TFInterfaceCustom {
            }).showAdvertVideo("Lock")
        }
    }

    override fun initOnclick() {
        binding.tvCopy.setOnClickListener {
            val text = binding.tvResults.text.toString()
            // An empty result view leads to the hint toast instead of copying.
            if (text.isNotEmpty()) {
                val clip: ClipData = ClipData.newPlainText("lable", text)
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(clip)
                showToast("已经为您复制到粘贴板！")
                // This key is separate from "interstitial_ad1", so the copy ad and the
                // compression-save ad are gated independently.
                if (AdvertTimeManager.canShowAdvert(this, "interstitial_ad2")) {
                    //广告展示
                    AdvertPlaque().advertPlaqueShow(
                        this,
                        "finishmulti"
                    )
                    AdvertTimeManager.recordShowTime(this, "interstitial_ad2")
                }
            } else {
                showToast("没有识别结果呢,请稍后再试试吧！")
            }

        }
    }
}
