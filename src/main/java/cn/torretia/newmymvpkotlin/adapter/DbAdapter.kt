/*
 * Shows each row's size text from the item and its content from dataListString at the same
 * position.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemDbBinding

class DbAdapter(dataList: List<String>, private val dataListString: List<String>) :
    BaseAdapter<String, ItemDbBinding>(dataList,null) {

    /**
     * dataListString needs an entry for every position in dataList.
     */
    override fun setDataView(binding: ItemDbBinding, data: String, position: Int) {
        //数据大小
        binding.tvItemSize.text = data
        //数据
        binding.tvItemContent.text = dataListString[position]

    }
}
