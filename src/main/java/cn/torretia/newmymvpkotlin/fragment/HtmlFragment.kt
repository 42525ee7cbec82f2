/*
 * Loads an advert's web page into the fragment's WebView, using the AdvertData in bundle slot 0.
 * advert_param_3 is passed to setWebSite before advert_param_1 is loaded. If advert_param_3 is
 * empty, nothing loads.
 */
package cn.torretia.newmymvpkotlin.fragment

import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.FragmentHtmlBinding
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class HtmlFragment : BaseFragment<FragmentHtmlBinding>() {
    override fun initData() {
        val webViewTool = WebViewTool()
        val data = getBundleData(0) as AdvertData
        if(data.advert_param_3.isNotEmpty()){
            webViewTool.setWebSite(data.advert_param_3)
            webViewTool.setUrl(data.advert_param_1, binding.wvView)
        }
    }
}
