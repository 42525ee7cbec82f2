/*
 * Shows the toolbox screen as two icon grids and opens a different activity, depending on which
 * icon is tapped. The click handler turns the grid position into one global number, and a single
 * when-dispatch maps that number to an activity. Two numbers take other paths: the photo and text
 * tools first ask for storage permission, and the last icon clears the cache. Cache clearing runs
 * on a worker thread and reports back through a main-looper Handler, which shares totalCacheSize
 * with it.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.ApkActivity
import cn.torretia.newmymvpkotlin.activity.BigSeeActivity
import cn.torretia.newmymvpkotlin.activity.BigSmallActivity
import cn.torretia.newmymvpkotlin.activity.DbActivity
import cn.torretia.newmymvpkotlin.activity.GetTextChooseActivity
import cn.torretia.newmymvpkotlin.activity.LevelActivity
import cn.torretia.newmymvpkotlin.activity.MemoActivity
import cn.torretia.newmymvpkotlin.activity.PhotoAlbumActivity
import cn.torretia.newmymvpkotlin.activity.RandomActivity
import cn.torretia.newmymvpkotlin.activity.RulerActivity
import cn.torretia.newmymvpkotlin.activity.SystemSetActivity
import cn.torretia.newmymvpkotlin.adapter.ImageAdapter
import cn.torretia.newmymvpkotlin.advermanager.AdvertBanner
import cn.torretia.newmymvpkotlin.base.AppClient.Companion.appContext
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.databinding.FragmentToolBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.CacheDataManager
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.permissions.manager.PermissionsManager

/*
* 说明：工具箱界面
* */
class ToolFragment : BaseFragment<FragmentToolBinding>() {



    /**
     * The two grids share one numbering scheme: the first list has six icons (0–5), so the second
     * grid is offset by 6. Tapping its first icon gives 0 + 6 = 6, and its fifth gives 4 + 6 = 10.
     */
    override fun initData() {

        val dataList1 = listOf(R.mipmap.cy_icon_fangda, R.mipmap.cy_icon_yasuo, R.mipmap.cy_icon_paizhao, R.mipmap.cy_icon_zhuanhua, R.mipmap.cy_icon_beiwang, R.mipmap.cy_icon_fenbei)
        val adapterTool1 = getAdapter(dataList1, 0)
        val rvTool1 = binding.rvTool1
        rvTool1.adapter = adapterTool1
        // A span count of 3 lays out six icons in two full rows; the second grid's five icons
        // leave one cell empty in its last row.
        rvTool1.layoutManager = GridLayoutManager(rvTool1.context, 3)
        rvTool1.addItemDecoration(MyItemDecoration(10, 10, 10, 10))

        val dataList2 = listOf(R.mipmap.cy_icon_shuiping, R.mipmap.cy_icon_zhichi, R.mipmap.cy_icon_suiji, R.mipmap.cy_icon_guanjia, R.mipmap.cy_icon_huancun)
        val adapterTool2 = getAdapter(dataList2, 6)
        val rvTool2 = binding.rvTool2
        rvTool2.adapter = adapterTool2
        rvTool2.layoutManager = GridLayoutManager(rvTool2.context, 3)
        rvTool2.addItemDecoration(MyItemDecoration(15, 15, 15, 10))

        //系统设置
        binding.ivSet.setOnClickListener {
            // appContext is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required for Android to
            // start an activity from it; the same flag appears on every launch below.
            appContext.startActivity(Intent(appContext, SystemSetActivity::class.java).apply {
                flags= Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
        AdvertBanner(binding.llBanner1, -1).showAdvertBanner("cancel")
        AdvertBanner(binding.llBanner2, -1).showAdvertBanner("payed")
    }


    // positionAdd：该组第一个条目在 startActivity 中对应的编号
    private fun getAdapter(dataList: List<Int>, positionAdd: Int): ImageAdapter {
        // Only the position argument of the click is used; it is shifted by positionAdd so both
        // adapters feed the same dispatch.
        return ImageAdapter(
            dataList,
            ItemDataOnClickCustom { _, position, _ ->
                startActivity(position + positionAdd)
            }
        )
    }

    /**
     * The valid numbers are 0–10; any other value falls into the empty else branch and nothing
     * happens.
     */
    private fun startActivity(position: Int) {
        when (position) {
            0 -> appContext.startActivity(Intent(appContext, BigSeeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            1, 2 -> {
                // The position is passed through so the permission callback can decide between the
                // album and the text chooser.
                chooseQx(position)
            }
            3 -> appContext.startActivity(Intent(appContext, BigSmallActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            4 -> appContext.startActivity(Intent(appContext, MemoActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            5 ->
                appContext.startActivity(Intent(appContext, DbActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            6 ->
                appContext.startActivity(Intent(appContext, LevelActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            7 ->
                appContext.startActivity(Intent(appContext, RulerActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            8 -> appContext.startActivity(Intent(appContext, RandomActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            9 ->
                appContext.startActivity(Intent(appContext, ApkActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            10 ->{
                cancelCacheData()
            }
            else -> {
            }
        }
    }

    /*
    * 申请存储权限后打开相册或文本选择
    * */
    private fun chooseQx(position: Int) {
        // The explanatory text is shown with the storage permission request, and the list argument
        // is empty. The callback receives grantState, and a denial returns without opening
        // anything.
        PermissionsManager.init().setPermissionsSdList(true).setPermissionsData("存储权限：用于访问本机存储的照片、视频和文件。\n",ArrayList<String>())
            .request(requireContext(),{ grantState->
                if (!grantState){
                    return@request
                }
                // Position 1 opens the photo album with the bundle built from key 0. Any other
                // position reaching here (only 2) opens the text chooser.
                if (position == 1) {
                    appContext.startActivity(
                        Intent(appContext, PhotoAlbumActivity::class.java)
                            .putExtras(MyBundleData.setKeyData(0)).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                    return@request
                } else {
                    appContext.startActivity(Intent(appContext, GetTextChooseActivity::class.java).apply {
                        flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            })

    }






    /**
     * Set on the calling thread before clearing starts and read later by the Handler, so the toast
     * shows the size measured before deletion.
     */
    private var totalCacheSize: String = "0"

    // 缓存清理完成后在主线程提示
    private val mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        // The callback ignores the message contents, so any message sent to mHandler shows this
        // toast.
        showToast("清理缓存$totalCacheSize")
        return@Callback false
    })

    /**
     * The try block covers only the size lookup and the thread start. The deletion itself runs
     * later on the new thread, outside this try.
     */
    private fun cancelCacheData() {
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(context)
            // The comparison is against the exact string "0", so only that returned form counts as
            // already clean.
            if ("0" == totalCacheSize) {
                showToast("已经很干净了哦！不用在清理啦")

            } else {
                // Deleting files off the main thread keeps the UI responsive; the toast is then
                // posted back to the main looper.
                Thread(Runnable {
                    CacheDataManager.clearAllCache(context)
                    mHandler.sendEmptyMessage(1)
                }).start()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
