/*
 * Yes/no confirmation that reports the choice through tfInterface, false for tvCEBreak and true
 * for tvCEOk, and then dismisses. With no callback set, either button only closes it.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogToastBinding

class ToastDialog(context: Context) :
    BaseDialog<DialogToastBinding>(context, R.style.Dialog_Fullscreen) {
    override fun initListener() {
        binding.tvCEBreak.setOnClickListener {
            tfInterface?.tfChoose(false)
            dismiss()
        }
        binding.tvCEOk.setOnClickListener {
            tfInterface?.tfChoose(true)
            dismiss()
        }
    }

    override fun initDate() {
        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
