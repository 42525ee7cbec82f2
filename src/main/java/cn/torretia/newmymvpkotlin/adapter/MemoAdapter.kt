/*
 * Binds note rows with a date, a title and content, and hands taps on the whole row, with the
 * position and note, to sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.NotepadBean
import cn.torretia.newmymvpkotlin.databinding.ItemMemoBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.tool.TimeStampTool

class MemoAdapter(dataList: List<NotepadBean>,itemDataOnClick: ItemDataOnClick<NotepadBean>) :
    BaseAdapter<NotepadBean, ItemMemoBinding>(dataList,itemDataOnClick) {
    /**
     * The note's id is passed to TimeStampTool as the time value and formatted with a
     * year-month-day pattern.
     */
    override fun setDataView(binding: ItemMemoBinding, data: NotepadBean, position: Int) {
        //时间
        binding.tvItemTime.text =
            TimeStampTool.getTimeDateString(data.id, "yyyy年MM月dd日")
        //标题
        binding.tvItemTitle.text = data.title
        //内容
        binding.tvItemContext.text = data.content
        binding.root.setOnClickListener { sendOnClick(it, position, data) }

    }

}
