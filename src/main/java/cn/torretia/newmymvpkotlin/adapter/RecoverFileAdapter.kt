/*
 * Binds recoverable-file rows that show a type icon, name, modified time and size, with a checkbox
 * for selection in edit mode. Selection lives in each item's isSelected. Checkbox visibility,
 * taken from isEdit, decides whether a row tap toggles selection or previews or opens the file.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ItemRecoverFileBinding
import cn.torretia.newmymvpkotlin.dialog.PreviewDialog
import cn.torretia.newmymvpkotlin.tool.OpenIntentFiles
import cn.torretia.newmymvpkotlin.tool.TimeStampTool

//文件 、图片 、音视频
class RecoverFileAdapter(dataList: List<RecoverData>) :
    BaseAdapter<RecoverData, ItemRecoverFileBinding>(dataList, null) {

    override fun setDataView(binding: ItemRecoverFileBinding, data: RecoverData, position: Int) {
        //判断是否是编辑模式
        if (data.isEdit) {
            // The row tap handler reads this visibility to choose between selecting and opening.
            binding.checkBox.visibility = View.VISIBLE
        } else {
            binding.checkBox.visibility = View.GONE
        }
        //判断类型
        when (data.signType) {
            0 -> {
                //图片一样的吧。
                binding.ivItemImage.setImageResource(R.mipmap.data_icon_file)
            }

            1 -> {
                //图片。
                binding.ivItemImage.setImageResource(R.mipmap.data_icon_file)
            }

            // Only type 2 gets the music icon; every other type uses the file icon.
            2 -> {
                //音视频
                binding.ivItemImage.setImageResource(R.mipmap.huifu_img_yinyue)
            }

            else -> {
                binding.ivItemImage.setImageResource(R.mipmap.data_icon_file)
            }
        }
        //设置文件名称
        binding.tvItemName.text = data.name
        //设置大小
        val sizeKb = data.size / 1024L
        // Size uses integer division: 5,000 bytes gives sizeKb 4 and shows 4KB, and 3,500,000
        // bytes gives 3417 and shows 3MB.
        binding.tvItemSize.text = "${
            TimeStampTool.getTimeDateString(
                data.lastModified,
                "yyyy-MM-dd HH:mm:ss"
            )
        }|" + when {
            sizeKb >= 1024 -> {
                "${sizeKb / 1024}MB"
            }

            // Under 1024 bytes sizeKb is 0, so raw bytes are shown.
            sizeKb <= 0 -> {
                "${data.size}B"
            }

            else -> {
                "${sizeKb}KB"
            }
        }
        //选中按钮
        binding.checkBox.isChecked = data.isSelected
        //选中按钮设置监听
        binding.checkBox.setOnClickListener {
            // The checkbox state is rewritten from isSelected on every bind, so the selection
            // follows the item when rows are recycled.
            data.isSelected = !data.isSelected
            binding.checkBox.isChecked = data.isSelected
        }

        //item点击
        binding.root.setOnClickListener {
            if (binding.checkBox.visibility == View.GONE) {
                //预览
                if (data.signType == 0 || data.signType == 1) {
                    // Types 0 and 1 open in PreviewDialog; any other type gets an intent from
                    // OpenIntentFiles, which is then started.
                    PreviewDialog(it.context)
                        .setData(data)
                        .show()

                } else {
                    //调用默认应用打开
                    val intent = OpenIntentFiles().getIntentFile(data)
                    it.context.startActivity(intent)
                }

            } else {
                data.isSelected = !data.isSelected
                binding.checkBox.isChecked = data.isSelected
            }

        }


    }

}
