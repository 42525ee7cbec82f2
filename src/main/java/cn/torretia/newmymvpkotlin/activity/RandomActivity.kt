/*
 * Generates a random password whose character type and length the user chooses. One of three tabs
 * sets RandomTool's type and is shown as highlighted. Plus and minus buttons change the length
 * within 4 to 16. Pressing OK shows a new string and may show an interstitial ad, which is limited
 * by AdvertTimeManager.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityRandomBinding
import cn.torretia.newmymvpkotlin.tool.AdvertTimeManager
import cn.torretia.newmymvpkotlin.tool.RandomTool
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * 生成随机密码
 */
class RandomActivity : BaseActivity<ActivityRandomBinding>() {
    /**
     * Holds the currently highlighted tab so that setFlag can un-style it before styling the next
     * one.
     */
    private var viewFlag: TextView? = null
    private val randomTool = RandomTool()
    private var numberLength = 8
    override fun initData() {

        // The combined tab starts out as the current one, so the first setFlag call resets its
        // look.
        viewFlag = binding.tvAssembly
        setOnClickListener(
            binding.tvAssembly,
            binding.tvLetter,
            binding.tvNumber,
            binding.tvJJ,
            binding.tvAdd,
            binding.tvOk
        )
        binding.tvNumberLength.text = numberLength.toString()
    }


    override fun onMyClick(v: View) {
        when (v.id) {
            binding.tvAssembly.id -> {
                randomTool.type = 0
                setFlag(binding.tvAssembly)
            }

            binding.tvLetter.id -> {
                randomTool.type = 1
                setFlag(binding.tvLetter)
            }

            binding.tvNumber.id -> {
                randomTool.type = 2
                setFlag(binding.tvNumber)
            }

            binding.tvJJ.id -> {
                setNumberLength(false)
            }

            binding.tvAdd.id -> {
                setNumberLength(true)
            }

            binding.tvOk.id -> {
                binding.tvResult.text = randomTool.getRandomString()
                // The show time is recorded only when the ad is actually shown, so the next check
                // under the same key measures from this display.
                if (AdvertTimeManager.canShowAdvert(this@RandomActivity, "interstitial_ad3")) {
                    AdvertPlaque().advertPlaqueShow(this, "finishmulti")
                    AdvertTimeManager.recordShowTime(this@RandomActivity, "interstitial_ad3")
                }


            }
        }

    }

    /**
     * Only one tab looks selected at a time: the previous tab loses its background and turns grey,
     * then the new tab gets the gradient and white text.
     */
    private fun setFlag(view: TextView) {
        viewFlag?.run {
            setBackgroundResource(0)
            setTextColor(ContextCompat.getColor(this@RandomActivity, R.color.huise))
        }

        viewFlag = view
        view.run {
            setBackgroundResource(R.drawable.shape_blue_gradation)
            setTextColor(ContextCompat.getColor(this@RandomActivity, R.color.white))
        }
    }

    /**
     * 设置密码的长度
     * @param isAdd true:往上加 false：往下减
     */
    private fun setNumberLength(isAdd: Boolean) {
        // The length is stepped first and rolled back if it leaves the range. Pressing add at 16
        // gives 17, which shows the toast and returns to 16, and the label and RandomTool keep 16.
        if (isAdd) {
            numberLength++
        } else {
            numberLength--
        }
        if (numberLength in 4..16) {//限制密码范围
            binding.tvNumberLength.text = numberLength.toString()//显示

            // RandomTool's length changes only here, so it only ever receives values from 4 to 16.
            randomTool.numberLength = numberLength//设置随机数的长度
        } else {
            showToast("密码长度只能是介于4-16之间哦！")
            if (isAdd) {
                numberLength--
            } else {
                numberLength++
            }
        }
    }
}
