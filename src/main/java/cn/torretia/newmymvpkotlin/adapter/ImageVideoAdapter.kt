package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ItemImageVideoBinding
import cn.torretia.newmymvpkotlin.dialog.PreviewDialog
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool

//图片 、视频
class ImageVideoAdapter(dataList: List<RecoverData>) :
    BaseAdapter<RecoverData, ItemImageVideoBinding>(dataList, null) {

    /**
     * Thumbnails (Glide takes a video's frame). Out of edit mode a tap previews the item; in edit
     * mode the checkbox shows and a tap toggles the selection.
     */
    override fun setDataView(binding: ItemImageVideoBinding, data: RecoverData, position: Int) {
        binding.checkBox.visibility = if (data.isEdit) View.VISIBLE else View.GONE
        GlideLoadingTool.glideLoad(binding.ivItemImage, data.url)
        binding.checkBox.isChecked = data.isSelected
        binding.checkBox.setOnClickListener {
            data.isSelected = !data.isSelected
            binding.checkBox.isChecked = data.isSelected
        }
        binding.root.setOnClickListener {
            if (binding.checkBox.visibility == View.GONE) {
                PreviewDialog(it.context)
                    .setData(data)
                    .show()
            } else {
                data.isSelected = !data.isSelected
                binding.checkBox.isChecked = data.isSelected
            }
        }
    }
}
