/*
 * Binds menu rows from a label list and a parallel icon-id list, and sends row taps to
 * sendOnClick. The bottom divider view is hidden on the last row.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemMyBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class MyAdapter(
    private val dataListInt: List<Int>,
    dataList: List<String>,
    itemDataOnClick: ItemDataOnClick<String>
) : BaseAdapter<String, ItemMyBinding>(dataList, itemDataOnClick) {

    /**
     * dataListInt must match dataList position for position; with five icons, only position 4 gets
     * an invisible divider.
     */
    override fun setDataView(binding: ItemMyBinding, data: String, position: Int) {
        //图标
        binding.ivMyHead.setImageResource(dataListInt[position])
        //标题
        binding.tvItemTitle.text = data
        //判断是否到底部
        binding.viewBg.visibility = if (position == dataListInt.size - 1) View.INVISIBLE else View.VISIBLE
        binding.root.setOnClickListener { sendOnClick(it, position, data) }
    }



}
