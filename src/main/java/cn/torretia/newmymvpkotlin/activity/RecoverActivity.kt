/*
 * Shows a media or file recovery screen whose kind comes from the bundle index, then scans the
 * external storage root with RecoverTool. The scan callback appends each found item to
 * dataRecoverList and refreshes the adapter, and a null item marks the end of the scan. The scan
 * starts at once when the app is unlocked or no reward video ad exists; otherwise it waits for a
 * search tap, which may first go through an ad dialog. After the scan, the edit, select-all and
 * export controls work on the same shared list, and the scan is stopped on destroy.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.ImageVideoAdapter
import cn.torretia.newmymvpkotlin.adapter.RecoverFileAdapter
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ActivityRecoverBinding
import cn.torretia.newmymvpkotlin.dialog.NewAdDialog
import cn.torretia.newmymvpkotlin.dialog.RecoverDialog
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.UnlockManager
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool
import cn.torretia.newmymvpkotlin.tool.showToast
import java.io.File

class RecoverActivity : BaseActivity<ActivityRecoverBinding>() {

    /**
     * Kind index from bundle slot 0: 0, 1 and 2 each get their own icon and every other value
     * shares one; values above 1 also pick the one-column file adapter.
     */
    private var position = 0
    /**
     * Whether every item is in edit mode; it also decides whether the title back icon leaves edit
     * mode or finishes the screen.
     */
    private var isEdit = false
    /**
     * Stays false until the scan callback gets null; the edit button and select-all do nothing
     * useful before then.
     */
    private var isIng = false
    /**
     * Makes startScan run at most once, so a repeat search tap cannot start a second scan over the
     * same list.
     */
    private var hasStartedScan = false

    /**
     * Owned here and shared by reference with the adapter; the scan appends to it, setChoose and
     * isAll change its items, and RecoverDialog reads it.
     */
    private val dataRecoverList: ArrayList<RecoverData> = ArrayList<RecoverData>()

    // A null result signals that the scan has finished
    private val recoverTool = RecoverTool(DataCallCustom { data: RecoverData? ->
        run {
            if (data != null) {
                dataRecoverList.add(data)
                // Only the new row is announced, e.g. after the third add the size is 3, so index
                // 2 is inserted.
                binding.rvRecoverList.adapter?.notifyItemInserted(dataRecoverList.size-1)
            } else {
                binding.ivRecoverType.setImageResource(R.mipmap.huifu_img_success)
                binding.tvProgress.text = "扫描完成"
                isIng = true
            }
        }
    })

    override fun initData() {
        // The cast throws if bundle slot 0 does not hold an Int.
        position = getBundleData(0) as Int
        val titleView = binding.llRecoverTitle.titleView
        titleView.text = getBundleData(1).toString()
        titleView.textSize = 16f

        binding.ivRecoverType.setImageResource(when (position) {
            0 -> R.mipmap.huifu_img_tupian
            1 -> R.mipmap.huifu_img_shipin
            2 -> R.mipmap.huifu_img_yinpin
            else -> R.mipmap.huifu_img_wenjian
        })

        binding.llChose.visibility = View.GONE
        val rvRecoverList = binding.rvRecoverList
        // For example, position 1 gives ImageVideoAdapter in a 3-column grid, while position 3
        // gives RecoverFileAdapter in a single column.
        rvRecoverList.adapter = when (position > 1) {
            true -> RecoverFileAdapter(dataRecoverList)
            else -> ImageVideoAdapter(dataRecoverList)
        }
        rvRecoverList.layoutManager = GridLayoutManager(rvRecoverList.context, if (position > 1) 1 else 3)
        rvRecoverList.addItemDecoration(MyItemDecoration(10, 20, 10, 15))
        binding.tvRecoverOk.text = "立即导出"

        setOnClickListener(
            binding.tvEdit, binding.rbAllChoose, binding.llRecoverTitle.imageView, binding.tvRecoverOk, binding.tvSearch
        )
        // If search is not free, the search button stays visible until the user taps it.
        if (canUseSearchForFree()) {
            startScan()
        } else {
            binding.tvProgress.text = "点击搜索开始查找"
            binding.tvSearch.visibility = View.VISIBLE
        }
    }

    private fun startScan() {
        if (hasStartedScan) {
            return
        }
        hasStartedScan = true
        binding.tvSearch.visibility = View.GONE
        binding.tvProgress.text = "正在扫描中..."
        // Only the root's top-level entries are passed; if listFiles returns null, an empty list
        // is passed instead.
        recoverTool.startRecover(
            Environment.getExternalStorageDirectory().listFiles()?.toList() ?: emptyList<File>(),
            position
        )
    }

    private fun canUseSearchForFree(): Boolean {
        return UnlockManager.getInstance(this).isUnlocked || !AdvertDataType.hasRewardVideoAd()
    }

    private fun showUnlockAdDialog(onUnlocked: () -> Unit) {
        val dialog = NewAdDialog(this, R.style.Dialog_Fullscreen)
        // The scan runs only when the dialog reports true; on false the search button stays
        // visible for another try.
        dialog.setMyCall(TFInterfaceCustom {
            if (it) {
                onUnlocked()
            }
        })
        dialog.show()
    }

    override fun onMyClick(v: View) {
        when (v.id) {
            binding.tvSearch.id -> {
                if (canUseSearchForFree()) {
                    startScan()
                } else {
                    showUnlockAdDialog { startScan() }
                }
            }

            binding.tvEdit.id -> {
                // Edit mode opens and closes only after the scan has finished. The toast depends on
                // whether search is still waiting to be tapped.
                if (!isIng) {
                    // A visible search button means the scan was never started, so a different
                    // toast is shown than during a running scan.
                    if (binding.tvSearch.visibility == View.VISIBLE) {
                        showToast("请先点击搜索开始查找")
                    } else {
                        showToast("正在扫描中,请稍后")
                    }
                } else {
                    binding.llChose.visibility = View.VISIBLE
                    setChoose()
                }
            }

            binding.llRecoverTitle.imageView.id -> {
                // While editing, the back icon first turns edit mode off instead of closing the
                // screen.
                if (isEdit) {
                    setChoose()
                } else {
                    finish()
                }
            }

            binding.rbAllChoose.id -> {
                if (isIng) {
                    isAll(binding.rbAllChoose.isChecked)
                }
            }

            binding.tvRecoverOk.id -> {
                val dialog = RecoverDialog(this)
                // The dialog is shown only when setData returns true; otherwise a toast asks the
                // user to pick an item first.
                val isShowSuccess = dialog.setData(dataRecoverList, position)
                if (isShowSuccess) {
                    dialog.show()
                } else {
                    showToast("快去选择一个再来处理吧")
                }
            }
        }
    }

    private fun setChoose() {
        // Toggles edit mode on every item.
        isEdit = !isEdit
        dataRecoverList.forEach {
            it.isEdit = isEdit
        }
        binding.rvRecoverList.adapter?.notifyDataSetChanged()
    }

    private fun isAll(isAll: Boolean) {
        // Copies the checkbox state onto every item's selection and switches the checkbox label
        // between its two texts.
        dataRecoverList.forEach {
            it.isSelected = isAll
        }
        binding.rvRecoverList.adapter?.notifyDataSetChanged()
        binding.rbAllChoose.text = if (isAll) "反选" else "全选"
    }


    override fun onDestroy() {
        // Stops the running scan before the activity is torn down.
        recoverTool.stop()
        super.onDestroy()
    }
}
