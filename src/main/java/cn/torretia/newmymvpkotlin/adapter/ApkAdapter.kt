/*
 * Binds one installed-app entry per row: its icon, its label and an install-state text. A tap on
 * that text is handed to sendOnClick with the row position and the entry.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.AppInfo
import cn.torretia.newmymvpkotlin.databinding.ItemApkBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class ApkAdapter(dataList: List<AppInfo>, itemDataOnClick: ItemDataOnClick<AppInfo>) :
    BaseAdapter<AppInfo, ItemApkBinding>(dataList, itemDataOnClick) {
    override fun setDataView(binding: ItemApkBinding, data: AppInfo, position: Int) {
        //头像
        binding.ivApkHead.setImageDrawable(data.icon)
        //标题
        binding.tvApkTitle.text = data.label
        // Installed entries show the uninstall action, and others show that they are already
        // uninstalled.
        binding.tvIsInstall.text = if (data.isInstall) "卸载" else "已卸载"
        binding.tvIsInstall.setOnClickListener { sendOnClick(it, position, data) }
    }


}
