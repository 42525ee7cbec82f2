/*
 * Copies the selected recovery items into a folder on external storage, showing progress and then
 * a finished state. setData keeps only selected items and stores the category position, which
 * picks both the folder and the fallback extension. initDate creates the folder and starts a chain
 * of background threads, one per item. Each thread sleeps 300 ms, copies one file and posts its
 * index to a main-looper handler that advances the bar and counter. When the index reaches the
 * list size, the handler switches to the success view and the counter becomes a close button.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.DialogRecoverBinding
import cn.torretia.newmymvpkotlin.tool.FileOperate
import java.io.File

class RecoverDialog(context: Context) : BaseDialog<DialogRecoverBinding>(context, R.style.Dialog_Fullscreen) {
    private val dataRecoverList: MutableList<RecoverData> = mutableListOf()
    /**
     * Gates the counter click, so the dialog cannot be closed from it until the finish message has
     * been handled.
     */
    private var isFinish = false
    private var fileOperate = FileOperate()
    private lateinit var saveFile: File
    private var position = 0
    /**
     * Advanced only on the copy threads, which run one after another because each thread starts
     * the next before it ends.
     */
    private var listPosition = 0
    override fun initListener() {
        binding.tvNumber.setOnClickListener {
            if (isFinish) dismiss()
        }
    }
    /**
     * Returns false when nothing is selected, so the caller can skip showing. The list is not
     * cleared, so repeated calls add to it.
     */
    fun setData(dataRecoverList: List<RecoverData>, position: Int): Boolean {
        for (data in dataRecoverList) {
            if (data.isSelected) this.dataRecoverList.add(data)
        }
        this.position = position
        return this.dataRecoverList.size > 0
    }

    override fun initDate() {
        setWindowSize(Gravity.CENTER, 1000)
        binding.ivIsSu.setImageResource(R.mipmap.huifu_img_huifu)
        // Max equals the item count, so progress index + 1 reaches max on the last item; for
        // example, index 2 of 3 gives 3/3.
        binding.pbNumber.max = dataRecoverList.size
        //导入文件夹
        saveFile = File(Environment.getExternalStorageDirectory(), "/filesos/$savePath")
        if (!saveFile.exists()) saveFile.mkdirs()
        sendEmptyMessage()
    }
    private fun sendEmptyMessage(){
        // Once every item is handled, listPosition equals the size, which lies outside 0 until
        // size, so the handler takes the finish branch.
        if (listPosition >= dataRecoverList.size) {
            mHandler.sendEmptyMessage(listPosition)
            return
        }
        Thread {
            Thread.sleep(300) // 休眠0.3秒
            val data = dataRecoverList[listPosition]
            val list = data.name.split(".")
            // Uses the last dot-separated part of the name, so "a.b.jpg" gives "jpg". A name
            // without a dot falls back to saveName, for example "<millis>.png".
            val s = if (list.size == 1) "${System.currentTimeMillis()}.$saveName" else "${System.currentTimeMillis()}.${list.last()}"
            val file = File(saveFile, "/$s")
            // A failed copy posts nothing, so the counter skips that item while the chain still
            // moves on.
            if (fileOperate.fileCopy(data.getFile(), file)){
                fileOperate.refreshDCIM(context, file)
                mHandler.sendEmptyMessage(listPosition)
            }
            listPosition++
            sendEmptyMessage()
        }.start()

    }
    @SuppressLint("SetTextI18n")
    private val mHandler= Handler(Looper.getMainLooper()) { msg ->
        if (msg.what >= 0 && msg.what < dataRecoverList.size){
            binding.pbNumber.progress = msg.what + 1
            binding.tvNumber.text = "${msg.what + 1}/${dataRecoverList.size}"
        }else{
            binding.ivIsSu.setImageResource(when (position) {
                0 -> R.mipmap.huifu_img_tupian
                1 -> R.mipmap.huifu_img_shipin
                2 -> R.mipmap.huifu_img_yinpin
                else -> R.mipmap.huifu_img_wenjian
            })

            binding.ivIsSu.setImageResource(R.mipmap.huifu_img_success)
            binding.tvPath.text = "文件已转存至本地\n${saveFile.path}"
            binding.pbNumber.visibility = View.GONE
            binding.tvNumber.setBackgroundResource(R.drawable.shape_blue_gradation)
            binding.tvNumber.text = "好的"
            binding.tvNumber.setTextColor(ContextCompat.getColor(context,R.color.white))
            isFinish = true
        }
        // Returning false passes the message on to Handler.handleMessage, which does nothing in
        // the base Handler.
        false
    }
    /**
     * Any position other than 0 to 3 falls back to "zipSign".
     */
    private val savePath: String
        get() = when (position) {
            0 -> "imageSign"
            1 -> "videoSign"
            2 -> "musicSign"
            3 -> "fileSign"
            else -> "zipSign"
        }
    /**
     * Used only when the item name has no dot; any position other than 0 to 3 gives "zip".
     */
    private val saveName: String
        get() = when (position) {
            0 -> "png"
            1 -> "mp4"
            2 -> "mp3"
            3 -> "unknown"
            else -> "zip"
        }

}
