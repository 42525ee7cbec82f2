/*
 * Shows a top image and a two-column grid of four icons. Tapping either one requests storage
 * permission and, once it is granted, opens RecoverActivity with a position and a title. It also
 * builds a banner from the "banner" advert list and records each advert as shown. Taps go to
 * AdvertUtils except for type 4. advertList is the cache that both showBannerAdvert and
 * onAdvertClosed rebuild the banner from. The banner is hidden once no adverts remain.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.RecoverActivity
import cn.torretia.newmymvpkotlin.adapter.ImageAdapter
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.FragmentRecoverBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myview.view.AdvertUtils
import cn.torretia.newmymvpkotlin.myview.view.BannerAdvertHelperBanner
import cn.torretia.newmymvpkotlin.myview.view.BannerImageInfo
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.permissions.manager.PermissionsManager
import com.stx.xhb.xbanner.entity.BaseBannerInfo

class RecoverFragment : BaseFragment<FragmentRecoverBinding>() {
    override fun initData() {
        // The top image is position 0, and grid items are shifted by one. For example, grid index
        // 3 becomes position 4.
        binding.ivImage.setOnClickListener{
            startPosition(0)
        }
        val recoverList = binding.rvRecoverList
        recoverList.adapter=ImageAdapter(getImageList(), ItemDataOnClickCustom { _, position, _ ->
            startPosition(position+1)
        })
        recoverList.layoutManager = GridLayoutManager(recoverList.context, 2)
        recoverList.addItemDecoration(
            MyItemDecoration(
                30, 10, 30, 0
            )
        )
        binding.ivImage.setImageResource(R.mipmap.home_icon_tupian_c)
        showBannerAdvert()
    }


    private fun startPosition(position:Int){
        // An empty permission list is passed along with the storage explanation text. Only a true
        // result launches the activity, and a denial does nothing.
        val  permissions =  mutableListOf<String>()
        PermissionsManager.init()
            .setPermissionsSdList(true)
            .setPermissionsData("存储权限：用于访问本机存储的照片、视频和文件。\n",permissions)
            .request(requireContext()) { result: Boolean ->
                if (result) {
                    val intent = Intent(AppClient.appContext, RecoverActivity::class.java)
                        .putExtras(
                            MyBundleData.setKeyData(
                                position,
                                getTitleString(position)
                            )
                        )
                    // The application context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppClient.appContext.startActivity(intent)
                }

            }
    }
    private fun getImageList(): List<Int> {
        return listOf(
            R.mipmap.home_icon_shipin_c,
            R.mipmap.home_icon_yinpin_c,
            R.mipmap.home_icon_wenjian_c,
            R.mipmap.home_icon_yasuo_c
        )
    }
    /**
     * The result is the category word plus the search suffix. For example, position 2 gives
     * "音频查找". Position 4, the last grid icon, takes the else branch and gives "压缩查找".
     */
    private fun getTitleString(position:Int):String{
        val str = when(position){
            0->"图片"
            1->"视频"
            2->"音频"
            3->"文件"
            else->"压缩"
        }
        return str +"查找"
    }


    /**
     * Created once on the first showBannerAdvert call and reused after that.
     */
    private var helperBanner: BannerAdvertHelperBanner? =null
    private val advertList = mutableListOf<BaseBannerInfo>() // 缓存当前数据源
    fun showBannerAdvert() {
        if (helperBanner==null){
            helperBanner = BannerAdvertHelperBanner()
        }
        val advertDataList = AdvertDataType.getAdvertDataList("banner")
        // 清空旧缓存，准备填入新数据
        advertList.clear()
        // 没有数据，使用便捷方法进行清理
        if (advertDataList.isNullOrEmpty()) {
            hideBannerCompletely()
            return
        }
        // 有数据，进行通用设置
        binding.banner.visibility = View.VISIBLE
        for (advertData in advertDataList) {
            // 加入缓存列表
            advertList.add(BannerImageInfo(advertData))
            // 上报曝光 (这个逻辑是通用的，无论 type 是多少)
            AdvertUtils.showAdvertRecord(activity, advertData)
        }

        // 应用数据源和加载器 (advertList 此时总是非空的)
        binding.banner.setBannerData(R.layout.fhad_item_banner, advertList)

        // Binds each banner page. showAdvertDataItem gets a close callback that routes to
        // onAdvertClosed, so closing an advert inside a page shrinks the cache.
        binding.banner.loadImage { banner, apBean, view, position ->
            // 安全类型转换
            if (apBean !is BannerImageInfo) {
                return@loadImage
            }
            val advertData = apBean.xBannerUrl as AdvertData
            val rlItemBanner = view as RelativeLayout

            // Cannot be null here, because showBannerAdvert sets the helper before it registers
            // this loader.
            helperBanner!!.showAdvertDataItem(
                activity as AppCompatActivity?,
                rlItemBanner,
                advertData
            ) { closedModel ->
                this.onAdvertClosed(closedModel)
            }
        }
        binding.banner.setOnItemClickListener { banner, apBean, view, position ->
            if (apBean is BannerImageInfo) {
                val adData = apBean.xBannerUrl as AdvertData
                // Type 4 adverts are not passed to clickAdvert when tapped.
                if (adData.advert_type != 4) {
                    AdvertUtils.clickAdvert(activity as AppCompatActivity?, adData)
                }
            }
            // 不处理 apBean 不是 BannerImageInfo 的情况
        }
        // Auto-play starts only on the path with data. hideBannerCompletely stops it.
        binding.banner.startAutoPlay()
    }

    private fun onAdvertClosed(closedModel: AdvertData?) {
        // 检查传入的 model 是否有效
        if (closedModel == null || TextUtils.isEmpty(closedModel.aid)) {
            // 如果广告数据无效，不做任何事
            return
        }

        // 使用 removeIf 简洁地移除数据并检查是否成功
        val removed = advertList.removeIf { apBean ->
            // 检查类型是否匹配，然后比较 id
            if (apBean is BannerImageInfo) {
                // removeIf drops every entry with a matching aid, so duplicate adverts are all
                // removed together. For example, three entries with one match leave two, and the
                // banner is reset with them.
                closedModel.aid == (apBean.xBannerUrl as AdvertData).aid
            } else {
                // 如果类型不匹配，直接返回 false
                false
            }
        }

        // 只有在成功移除了广告后，才执行更新逻辑
        if (removed) {
            // When the removed entry was the last one, the banner is hidden instead of being given
            // an empty list.
            if (advertList.isEmpty()) {
                // 如果移除后列表为空，调用便捷方法彻底隐藏 Banner
                hideBannerCompletely()
            } else {
                binding.banner.setBannerData(R.layout.fhad_item_banner, advertList)
            }
        }
    }
    /**
     * Used both when no banner data arrives and after the last advert is closed. advertList is not
     * cleared here.
     */
    private fun hideBannerCompletely() {
        // 检查 banner 是否已初始化，防止空指针异常
        if (binding.banner != null) {
            binding.banner.stopAutoPlay() // 停止播放
            binding.banner.visibility = View.GONE // 完全隐藏
        }
    }
}
