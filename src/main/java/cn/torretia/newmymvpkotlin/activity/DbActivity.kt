/*
 * Works as a sound-level meter. A fixed table of six ranges, each paired by position with a string
 * resource, is shown as a list. Once microphone permission is granted, AudioRecordUtil starts
 * measuring and pushes each level to the arc progress bar. Recording is stopped on destroy.
 */
package cn.torretia.newmymvpkotlin.activity

import android.Manifest
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.DbAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityDbBinding
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AudioRecordUtil
import cn.torretia.permissions.manager.PermissionsManager

class DbActivity : BaseActivity<ActivityDbBinding>() {
    private val rangeList: MutableList<String> = mutableListOf()
    private val descriptionList: MutableList<String> = mutableListOf()

    override fun initData() {
        // Ranges are paired by index with db0 to db5 below, so both lists must keep the same
        // length and order for DbAdapter.
        rangeList.add("0-20 dm")
        rangeList.add("20-40 dm")
        rangeList.add("40-60 dm")
        rangeList.add("60-80 dm")
        rangeList.add("80-90 dm")
        rangeList.add("90-110 dm")


        descriptionList.add(getString(R.string.db0))
        descriptionList.add(getString(R.string.db1))
        descriptionList.add(getString(R.string.db2))
        descriptionList.add(getString(R.string.db3))
        descriptionList.add(getString(R.string.db4))
        descriptionList.add(getString(R.string.db5))


        binding.rvDbToast.apply {
            adapter = DbAdapter(rangeList, descriptionList)
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(20, 10, 20, 10))
        }

        PermissionsManager.init().setPermissionsData(
            "录音：用于访问本机麦克风，用于分贝仪功能使用。\n",
            ArrayList<String>().apply { add(Manifest.permission.RECORD_AUDIO) }
        ).request(this) {
            if (it) {
                // Measuring starts only on a granted permission; if it is denied, the bar keeps
                // its initial state.
                audioRecordUtil.getNoiseLevel()
            }
        }
    }

    /**
     * Declared below initData but still created during construction, because property initializers
     * run before any lifecycle call, so it exists when the permission callback uses it.
     */
    private val audioRecordUtil = AudioRecordUtil(NumberInterfaceCustom {
        // Readings of zero or below are dropped, so the bar keeps the last positive value; for
        // example, 45 shows "45 dm" with progress 45.
        if (it > 0) {
            binding.tvArcProgressBar.secondText = "$it dm"
            binding.tvArcProgressBar.progress = it
        }
    })

    override fun onDestroy() {
        // Stops recording before the base class teardown runs.
        audioRecordUtil.stop()
        super.onDestroy()
    }
}
