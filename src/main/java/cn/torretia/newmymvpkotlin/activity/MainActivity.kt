/*
 * Builds the main tab screen from two fixed fragments followed by one HtmlFragment for each HTML
 * advert entry. Each tab is described by the same index in four parallel lists. ViewPageFrTabTool
 * ties the view pager to the tab layout, inflates an item for each tab, and calls the binder
 * whenever a tab must be drawn as selected or normal. initOnclick also shows an interstitial
 * advert, fills the banner and takes over the back button, and onDestroy stops the tool.
 */
package cn.torretia.newmymvpkotlin.activity

import android.graphics.Bitmap
import android.graphics.Color

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertBanner
import cn.torretia.newmymvpkotlin.advermanager.AdvertClose
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityMainBinding
import cn.torretia.newmymvpkotlin.databinding.ItemMainTabBinding
import cn.torretia.newmymvpkotlin.fragment.HtmlFragment
import cn.torretia.newmymvpkotlin.fragment.RecoverFragment
import cn.torretia.newmymvpkotlin.fragment.ToolFragment
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.viewpager2.ViewPageFrTabTool

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private var tool: ViewPageFrTabTool<ItemMainTabBinding>?=null
    override fun initOnclick() {
        AdvertPlaque().advertPlaqueShow(this, "mainadmulti")
        AdvertBanner(binding.llBanner, -1).showAdvertBanner("neirong5")
        // The enabled callback consumes every back press, so back never leaves the screen here.
        // The first press creates and shows the quit advert, and later presses find advertClose
        // set and do nothing.
        onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(advertClose==null){
                    advertClose = AdvertClose().also {
                        it.showAdvertClose(this@MainActivity,"quitmulti")
                    }
                }
            }
        })
    }
    private var advertClose:AdvertClose?=null

    /**
     * fragments, tabText, normalIcon and selectIcon must stay the same length and order, since the
     * binder reads all of them by tab index. With two HTML adverts there are four tabs, and index
     * 3 takes the second advert's title and icons.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabText: MutableList<String> = ArrayList()
    /**
     * Any lets one list hold the Int mipmap ids of the fixed tabs and the advert param values of
     * the added tabs.
     */
    private val normalIcon: MutableList<Any> = ArrayList()
    private val selectIcon: MutableList<Any> = ArrayList()

    override fun initData() {
        fragments.addAll(listOf(RecoverFragment(), ToolFragment()))
        tabText.addAll(listOf(getHomeString(), "常用工具"))
        normalIcon.addAll(listOf(R.mipmap.tab_icon_huifu_pre, R.mipmap.tab_icon_gongju_pre))
        selectIcon.addAll(listOf(R.mipmap.tab_icon_huifu, R.mipmap.tab_icon_gongju))
        for (advert in AdvertDataType.getHtmlAdvertData()) {
            val fragment = HtmlFragment()
            fragment.setArguments(MyBundleData.setKeyData(advert))
            fragments.add(fragment)
            tabText.add(advert.advert_title)
            normalIcon.add(advert.advert_param_0)
            selectIcon.add(advert.advert_param_4)
        }
        // The factory inflates each tab item. The binder restyles item index, using isSelected to
        // choose between the selected and normal icon and colour.
        tool = ViewPageFrTabTool(this, binding.tabLayout, binding.viewPager, { ItemMainTabBinding.inflate(layoutInflater) }){ view, isSelected, index ->
            val binding = ItemMainTabBinding.bind(view)
            GlideLoadingTool.getUriBitmap(view.context, if(isSelected)selectIcon[index] else normalIcon[index], DataCallCustom<Bitmap> {
                binding.itemHomeImage.setImageBitmap(it)
            })
            binding.itemHomeText.text = tabText[index]
            binding.itemHomeText.setTextColor(Color.parseColor(if(isSelected)"#0F7BFB" else "#898989"))
        }.also {
            it.setContent(fragments,tabText)
        }
    }

    override fun onDestroy() {
        // tool stays null until initData has run, and the ?. call skips stopping it in that case.
        tool?.setStop()
        super.onDestroy()
    }

    private fun getHomeString():String{
        return "数据导出"
    }
}
