/*
 * Small centered action menu that reports the tapped item as a number through numberInterface and
 * then closes: 0 for tvEdinPut, 1 for tvCopy, 2 for tvDelete.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogBqBinding

class MemoDialog(context: Context) : BaseDialog<DialogBqBinding>(context,
    R.style.Dialog_Fullscreen) {
    override fun initListener() {
        setOnClickListener(binding.tvCopy, binding.tvEdinPut, binding.tvDelete)
    }

    override fun initDate() {
        setWindowSize(Gravity.CENTER, 1000)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onMyClick(v: View) {
        when (v.id) {
            binding.tvEdinPut.id -> {
                numberInterface?.numberEvent(0)
            }

            binding.tvCopy.id -> {
                numberInterface?.numberEvent(1)
            }

            binding.tvDelete.id -> {
                numberInterface?.numberEvent(2)
            }
        }
        // Runs after every click, so the menu closes even when numberInterface is null.
        dismiss()
    }
}
