/*
 * Lists image files from a user-chosen storage folder in a three-column grid and opens a follow-up
 * screen for the tapped image. Picking a spinner entry asks for storage permission, then clears
 * the list and hands that folder's entries to RecoverTool, whose callback appends each found item
 * as a new row. The isIng flag is shared between the spinner and that callback, so only one scan
 * runs at a time. Tapping an item opens either image compression or text recognition, depending on
 * the mode passed in.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.adapter.PhotoAlbumAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ActivityPhotoAlbumBinding
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.PermissionsTool
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool
import java.io.File

class PhotoAlbumActivity : BaseActivity<ActivityPhotoAlbumBinding>() {
    private var choose: Int = 0 //图片压缩为0文字识别为1

    /**
     * The adapter holds this same list, so rows are added and cleared here in place and then
     * reported to the adapter.
     */
    private val dataList = mutableListOf<RecoverData>()
    private val recoverTool: RecoverTool
    init {
        // A null item from the scanner marks the end of a scan, which lets the spinner start a new
        // one; each non-null item is appended and reported as an inserted last row.
        recoverTool = RecoverTool(DataCallCustom<RecoverData> { t ->
            if (t == null) {
                isIng = true
            } else {
                dataList.add(t)
                // The row was just appended, so its index is size - 1; the fifth found image is
                // inserted at position 4.
                binding.rvImgList.adapter?.notifyItemInserted(dataList.size - 1)
            }
        })
    }

    override fun initData() {
        // The cast throws if the first bundle value is missing or not an Int. Any value other than
        // 0 sends taps down the text-recognition branch.
        choose = getBundleData(0) as Int

        binding.rvImgList.let { topWidget ->
            val adapter = PhotoAlbumAdapter(dataList, ItemDataOnClickCustom<RecoverData> { _, _, data ->

                if (choose == 0) {
                    Intent(AppClient.appContext, ImgCompressionActivity::class.java).apply {
                        putExtras(MyBundleData.setKeyData(data))
                        // The new-task flag is needed because the intent is started from the
                        // application context rather than from this activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.apply {
                        AppClient.appContext.startActivity(this)
                    }
                } else {
                    Intent(AppClient.appContext, ImgGetTextActivity::class.java).apply {
                        // The text screen gets only the item's url, while the compression screen
                        // gets the whole RecoverData.
                        putExtras(MyBundleData.setKeyData(data.url))
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.apply {
                        AppClient.appContext.startActivity(this)
                    }
                }
            })
            topWidget.adapter = adapter
            topWidget.layoutManager = GridLayoutManager(topWidget.context, 3)
            topWidget.addItemDecoration(MyItemDecoration(10, 10, 10, 10))
        }

        binding.spMyList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,

                ) {
                // While a scan is running, a selection only shows a toast and is not repeated once
                // the scan ends.
                if (isIng) {
                    // The scan starts only if PermissionsTool calls back after the permission
                    // request.
                    PermissionsTool(this@PhotoAlbumActivity, TFInterfaceCustom {
                        startImageList(position)
                    }).getSdPermissions()
                } else {
                    showToast("请稍等，还没有扫描完成呢")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        binding.ivBarBreak.setOnClickListener {
            finish()
        }


    }

    /**
     * 开始扫描指定文件夹下的图片文件
     */
    fun startImageList(position: Int) {
        // Position 0 scans DCIM, 1 scans Pictures, and any other position scans the storage root.
        val files:Array<File>? = when(position){
            0 -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles()
            1 -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()
           else ->Environment.getExternalStorageDirectory().listFiles()
        }
        // A folder that is empty or cannot be listed returns before isIng is cleared. Scanning
        // stays available and the previous results stay on screen.
        if (files.isNullOrEmpty()) {
            return
        }
        // This blocks further scans until the callback receives its null end marker.
        isIng = false
        val listData = mutableListOf<File>()

        files.forEach { f ->
            listData.add(f)
        }

        // The old rows are dropped and the whole grid is refreshed before new inserts arrive, so
        // no insert lands among stale rows.
        dataList.clear()
        binding.rvImgList.adapter?.notifyDataSetChanged()
        recoverTool.startRecover(listData, RecoverTool.imageSign)
    }

    private var isIng = true
}
