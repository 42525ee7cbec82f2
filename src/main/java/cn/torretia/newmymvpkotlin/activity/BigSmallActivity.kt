/*
 * Converts typed text with BigSmallUtil as the user types and lets the result be copied. Each text
 * change recomputes tvBig from the whole input. The copy button puts tvBig's current text on the
 * system clipboard.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityBigSmallBinding
import cn.torretia.newmymvpkotlin.tool.BigSmallUtil
import cn.torretia.newmymvpkotlin.tool.showToast

class BigSmallActivity : BaseActivity<ActivityBigSmallBinding>() {

    private val bigSmallUtil = BigSmallUtil()

    override fun initData() {
        binding.edInPut.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty input clears the result directly instead of passing an empty string to
                // getBigSmallData.
                if (s.toString().isNotEmpty()) {
                    binding.tvBig.text = bigSmallUtil.getBigSmallData(s.toString())
                } else {
                    binding.tvBig.text = ""
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            // Only onTextChanged does any work; the two other watcher callbacks are empty.
            override fun afterTextChanged(s: Editable) = Unit
        })

        // Checks the shown result rather than the input, so nothing is copied while tvBig is
        // empty, for example right after the input is cleared.
        binding.ivResultsCopy.setOnClickListener {
            val indexText = binding.tvBig.text.toString()
            if (TextUtils.isEmpty(indexText)) {
                "请输入有效内容哦".showToast()
            } else {
                // The clip label only describes the clip; pasting uses indexText.
                val mClipData = ClipData.newPlainText("lable", indexText)
                val mClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // 将ClipData内容放到系统剪贴板里。
                mClipboardManager.setPrimaryClip(mClipData)
                "已经为您复制到粘贴板！".showToast()
            }
        }
    }

}
