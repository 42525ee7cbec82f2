/*
 * Preview of one RecoverData item, built in initDate. signType 0 inserts an ImageView loaded
 * through GlideLoadingTool, 1 inserts a VideoView played through PlayVideo, and any other value
 * leaves the container as inflated. setData must come before show because initDate reads data at
 * that point. Tapping the container, the image or the video closes the preview, and dismiss also
 * stops any video.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.DialogPreviewBinding
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.PlayVideo

class PreviewDialog(context: Context) : BaseDialog<DialogPreviewBinding>(context, R.style.Dialog_Fullscreen) {
    /**
     * Stays null if setData is never called, in which case no media is added.
     */
    private var data: RecoverData? = null

    private var playVideo : PlayVideo? = null

    fun setData(data: RecoverData): PreviewDialog {
        this.data = data
        return this
    }

    override fun initListener() {
        binding.llRecovery.setOnClickListener { dismiss() }
    }

    override fun initDate() {
        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        data?.let {
            if (it.signType ==0){
                addImg()
            }else if (it.signType ==1){
                addVideo()
            }
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // This second call runs last, so the window ends up 1000 wide with wrap-content height
        // rather than the full-screen size set above.
        setWindowSize(Gravity.CENTER, 1000, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun addImg(){
        binding.llRecovery.removeAllViews()
        val img = ImageView(context)
        // The container's own LayoutParams object is given to the child and set to wrap content,
        // so the container is resized along with it.
        val layoutParams = binding.llRecovery.layoutParams
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        img.layoutParams = layoutParams
        binding.llRecovery.addView(img)
        setOnClickListener(img)
        // Not null here because addImg is only reached inside data?.let.
        val data = data!!
        GlideLoadingTool.glideLoad(img, data.url, 20)
        img.setOnClickListener { dismiss() }
    }

    private fun addVideo(){
        binding.llRecovery.removeAllViews()
        val videoView = VideoView(context)
        val layoutParams = binding.llRecovery.layoutParams
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        videoView.layoutParams = layoutParams
        binding.llRecovery.addView(videoView)
        // PlayVideo reports numbers through this callback, and only 2 closes the preview.
        playVideo = PlayVideo(context, NumberInterfaceCustom { number ->
            if (number == 2) dismiss()
        })
        playVideo!!.setVideo(videoView,data!!.url)
        videoView.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // playVideo is null for image previews, so ?. skips the stop call there.
        playVideo?.stopVideo()
    }

}
