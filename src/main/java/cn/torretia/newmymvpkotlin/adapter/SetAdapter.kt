package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemSetBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

/**
 * Settings rows: the title, and a click on the row reports its position and title.
 */
class SetAdapter(dataList: List<String>, itemDataOnClick: ItemDataOnClick<String>) :
    BaseAdapter<String, ItemSetBinding>(dataList, itemDataOnClick) {
    override fun setDataView(binding: ItemSetBinding, data: String, position: Int) {
        binding.tvSetTitle.text = data
        binding.root.setOnClickListener { sendOnClick(it, position, data) }
    }
}
