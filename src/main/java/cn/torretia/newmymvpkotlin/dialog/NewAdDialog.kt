/*
 * Prompt shown over an Activity that offers to unlock content by watching a rewarded video. Close
 * shows an interstitial and dismisses. Confirm plays a video on the first tracked activity, and
 * the callback decides the outcome. If the video counts, it reports true through tfInterface,
 * unlocks permanently and closes. Otherwise it shows an interstitial only when AdvertTimeManager
 * allows it, and the dialog stays open. Any other registered click dismisses.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.advermanager.AdvertVideo
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.DialogAdBinding
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AdvertTimeManager
import cn.torretia.newmymvpkotlin.tool.UnlockManager

class NewAdDialog(content: Activity, themeResId: Int) : BaseDialog<DialogAdBinding>(content, themeResId) {

    var content : Activity = content
    var mactivity : Activity? = null

    val mHandler = Handler()
    val mRunnable = Runnable{}
    override fun initListener() {
        setOnClickListener(binding.close,binding.tvConfirm,binding.btnPayNow)
    }

    override fun initDate() {
        // mactivity is null until initDate copies content into it, so the unlock callback depends
        // on initDate having run.
        this.mactivity = content
        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.close.id){
            AdvertPlaque().advertPlaqueShow(content, "finishmulti")
            dismiss()
        }else if (v.id == binding.tvConfirm.id ){
            // Requires activityList to be non-empty and its first entry to be an
            // AppCompatActivity; otherwise this index or cast throws.
            val activity = AppClient.activityList[0] as AppCompatActivity
            val tFInterfaceCustom=  TFInterfaceCustom{ isAd ->
                if (isAd) {
                    tfInterface?.tfChoose(true)
                    UnlockManager.getInstance(mactivity).unlockPermanently()
                    dismiss()
                } else{
                    // The time check and recordShowTime share the key "interstitial_ad", so each
                    // shown interstitial delays the next one.
                    if (AdvertTimeManager.canShowAdvert(context, "interstitial_ad")) {
                        AdvertPlaque().advertPlaqueShow(content, "finishmulti")
                        // 记录广告展示时间
                        AdvertTimeManager.recordShowTime(context, "interstitial_ad")
                    }
                } }

            // 播放激励视频，看完后永久解锁
             AdvertVideo(activity, tFInterfaceCustom).showAdvertVideo("Lock")

        }else {
            dismiss()
        }
    }
}
