package cn.torretia.newmymvpkotlin.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogAgreementBinding
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface
import cn.torretia.newmymvpkotlin.tool.ComplexClickText

/**
 * First-launch consent. Agree reports 2 and disagree -1. The user agreement title reports 0 and the
 * privacy policy title 1 (ComplexClickText); the two list titles open their pages themselves.
 */
class AgreementDialog(activity: Activity) :
    BaseDialog<DialogAgreementBinding>(activity, R.style.Dialog_Fullscreen) {

    override fun initListener() {
        setOnClickListener(binding.tvAgree, binding.tvDisagree)
    }

    override fun initDate() {
        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Read at click time, so a listener set after the spans are built still gets the titles.
        val titleCall = object : NumberInterface {
            override fun numberEvent(number: Int) {
                numberInterface?.numberEvent(number)
            }
        }
        val content = context.getString(R.string.agreementDialogContent)
        val spannable = SpannableString(content)
        // ComplexClickText matches "用户协议" without the brackets to report 0.
        val titles = mapOf(
            "《用户协议》" to "用户协议",
            "《隐私政策》" to "《隐私政策》",
            "《个人信息清单》" to "《个人信息清单》",
            "《第三方共享个人信息清单》" to "《第三方共享个人信息清单》"
        )
        for ((shown, title) in titles) {
            val start = content.indexOf(shown)
            if (start < 0) continue
            val span = ComplexClickText(title, titleCall)
            span.color = Color.parseColor("#0F7BFB")
            spannable.setSpan(span, start, start + shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvContent.text = spannable
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        numberInterface?.numberEvent(if (v.id == binding.tvAgree.id) 2 else -1)
        dismiss()
    }
}
