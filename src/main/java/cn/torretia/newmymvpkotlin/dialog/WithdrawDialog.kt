/*
 * Runs a two-stage confirmation dialog, anchored at the bottom and full width, whose OK button
 * stays locked until a ten-tick countdown ends. onStart resets the counter and stage and starts a
 * Timer whose ticks update the button through the handler. dismiss cancels the timer. tfInterface
 * gets true only after both OK presses, and false from the other button.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogWithdrawBinding
import java.util.Timer
import java.util.TimerTask

class WithdrawDialog(content: Context, themeResId: Int) :
    BaseDialog<DialogWithdrawBinding>(content, themeResId) {
    private var timer: Timer? = null
    /**
     * Countdown value. OK clicks are ignored while it is above zero.
     */
    private var number = 10
    /**
     * Set to true for the first stage. The first OK press after the countdown swaps the texts and
     * clears it.
     */
    private var isFirst = false
    override fun initListener() {
        setOnClickListener(binding.tvBreak,binding.tvOk)
    }

    override fun initDate() {
        setWindowSize(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
        number = 10
        isFirst = true
        binding.tvDialogTitle.text = context.getString(R.string.BreakAgree)
        binding.tvContent.text = context.getString(R.string.WithdrawContent)

        startTime()
    }

    private fun startTime() {
        timer = Timer()
        // The task fires at once and then every second, so the first tick already shows 9. The
        // tenth tick, about nine seconds in, brings it to 0.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(1)
            }
        }, 0, 1000)
    }

    override fun dismiss() {
        super.dismiss()
        cancelTime()
    }

    private fun cancelTime() {
        timer?.cancel()
    }

    // Counts down once per timer tick and shows the remaining seconds on the OK button
    private val handler =
        Handler { msg: Message ->
            number--
            binding.tvOk.text = context.getString(R.string.ok) + "(" + number + ")"
            if (number <= 0) {
                cancelTime()
                binding.tvOk.text = context.getString(R.string.ok)
            }
            false
        }
    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvOk.id) {
            if(number>0){
                return
            }
            // The countdown runs only once per onStart, so the second confirmation can be accepted
            // at once.
            if (isFirst) {
                binding.tvDialogTitle.text = context.getString(R.string.WithdrawTitle)
                binding.tvContent.text = context.getString(R.string.WithdrawAllOverAgain)
                isFirst = false

            } else {
                tfInterface?.tfChoose(true)
                dismiss()
            }
        } else {
            tfInterface?.tfChoose(false)
            dismiss()
        }
    }
}
