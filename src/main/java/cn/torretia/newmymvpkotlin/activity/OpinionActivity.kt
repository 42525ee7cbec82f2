/*
 * Sends user feedback with an optional phone number through OpinionPresenter. Empty text and text
 * equal to the last submission are rejected. A failure clears the remembered text so the same
 * feedback can be resent, and a success shows the returned message.
 */
package cn.torretia.newmymvpkotlin.activity

import android.text.TextUtils

import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityOpinionBinding
import cn.torretia.newmymvpkotlin.presenter.OpinionPresenter
import cn.torretia.newmymvpkotlin.tool.showToast

class OpinionActivity : BaseMVPActivity<ActivityOpinionBinding, String, OpinionPresenter>() {
    /**
     * Holds the last submitted feedback text. It starts empty, so the first non-empty entry always
     * passes the repeat check.
     */
    private var content: String = ""
    override fun initData() {
        setOnClickListener(binding.tvPostOk)
        // A View keeps a single OnClickListener, so this lambda is the button's listener from here
        // on.
        binding.tvPostOk.setOnClickListener {
            val content = binding.tvOpinionContent.text.toString()
            val phone = binding.tvOpinionPhone.text.toString()
            if(TextUtils.isEmpty(content)){
                showToast("请输入完整信息！")
            }else if(content == this.content){
                showToast("请输入不同的建议哦！")
            }else{
                this.content = content
                presenter.startGetData(this.content, phone)
            }
        }
    }

    override fun getMessage(message: String) {
        // A failed submission may be sent again with the same text.
        content = ""
        showToast(message)
    }

    override fun getSuccessful(data: String) {
        showToast(data)
    }
}
