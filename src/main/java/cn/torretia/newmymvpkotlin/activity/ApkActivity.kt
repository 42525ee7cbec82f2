/*
 * Lists installed apps and lets the user uninstall them. AllAppInfoTool feeds AppInfo items into
 * appBeanList through its callback, and each item appears as a new row. Tapping an installed row
 * opens the system uninstall screen. On return, the remembered item is checked again, and the list
 * is redrawn if the app is gone. The tool is stopped in onDestroy.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.adapter.ApkAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.AppInfo
import cn.torretia.newmymvpkotlin.databinding.ActivityApkBinding
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.AllAppInfoTool
import cn.torretia.newmymvpkotlin.tool.showToast

class ApkActivity : BaseActivity<ActivityApkBinding>() {

    private val appBeanList: MutableList<AppInfo> = mutableListOf()
    /**
     * Each callback appends one AppInfo and reports it as an inserted last row, so the list grows
     * one row per call.
     */
    private val allAppInfoTool: AllAppInfoTool = AllAppInfoTool(DataCallCustom<AppInfo> {
        appBeanList.add(it)
        binding.rcApkList.adapter?.notifyItemInserted(appBeanList.size - 1)
    })

    override fun initData() {
        binding.rcApkList.apply {
            // Rows whose isInstall is already false only show a toast, so an app already marked as
            // removed is not sent to the uninstall screen again.
            adapter = ApkAdapter(appBeanList, ItemDataOnClickCustom { _, _, data ->
                if (data.isInstall) {
                    unInstallApk(data)
                } else {
                    "已经卸载了".showToast()
                }
            })
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(0, 20, 0, 20))
        }

        allAppInfoTool.getAllAppInfo(this)
    }


    /**
     * Holds the row being uninstalled while the uninstall screen is open; it is cleared after each
     * normal result, so a later result without a tap changes nothing.
     */
    private var flagAppInfo: AppInfo? = null

    private fun unInstallApk(data: AppInfo) {
        flagAppInfo = data
        val packageUri = Uri.parse("package:" + data.package_name)
        val uninstallIntent = Intent()
        uninstallIntent.action = Intent.ACTION_DELETE
        uninstallIntent.data = packageUri
        // onActivityResult checks neither request code 0 nor the result code; it asks about the
        // package again instead.
        startActivityForResult(uninstallIntent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early once isFinish() reports true, which leaves flagAppInfo set.
        if (isFinish()) return
        flagAppInfo?.let {
            it.isInstall = allAppInfoTool.checkAppInstalled(this, it.package_name)
            // Only a removed app triggers a redraw; if the user cancelled, isInstall stays true
            // and the list is left alone.
            if (!it.isInstall) {
                binding.rcApkList.adapter?.notifyDataSetChanged()
            }
        }
        flagAppInfo = null
    }

    override fun onDestroy() {
        // Stops the app scan before the rest of the teardown runs.
        allAppInfoTool.stop()
        super.onDestroy()
    }

}
