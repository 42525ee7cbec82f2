/*
 * Shows each drawable resource id in a row's image and hands image taps, with the position and id,
 * to sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemImageBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class ImageAdapter(dataList: List<Int>, itemDataOnClick: ItemDataOnClick<Int>) :
    BaseAdapter<Int, ItemImageBinding>(dataList, itemDataOnClick) {
    override fun setDataView(binding: ItemImageBinding, data: Int, position: Int) {
        // The item is itself the resource id that the click passes on.
        binding.ivItemImage.setImageResource(data)
        binding.ivItemImage.setOnClickListener { sendOnClick(it, position, data) }
    }

}
