/*
 * Binds each album item to a GlideLoadingTool thumbnail of its url. Row taps go through
 * BaseAdapter.sendOnClick to the listener passed in.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ItemPhotoAlbumBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool

/**
 * Album thumbnails. A click reports the picked image's RecoverData.
 */
class PhotoAlbumAdapter(dataList: List<RecoverData>, itemDataOnClick: ItemDataOnClick<RecoverData>) :
    BaseAdapter<RecoverData, ItemPhotoAlbumBinding>(dataList, itemDataOnClick) {
    override fun setDataView(binding: ItemPhotoAlbumBinding, data: RecoverData, position: Int) {
        GlideLoadingTool.glideLoad(binding.ivItemImage, data.url)
        // The listener is set again on every bind, so a recycled row reports its current position
        // and data.
        binding.root.setOnClickListener { sendOnClick(it, position, data) }
    }
}
