/*
 * Shows a list of currency data loaded through HuiLvPresenter. initData starts the request, and
 * the presenter reports back either through getMessage, which shows a toast, or through
 * getSuccessful, which puts the result's dataList into the RecyclerView.
 */
package cn.torretia.newmymvpkotlin.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.adapter.HuiLiAdapter
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.data.currencydata.CurrencyData
import cn.torretia.newmymvpkotlin.databinding.ActivityHuilvBinding
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.presenter.HuiLvPresenter
import cn.torretia.newmymvpkotlin.tool.showToast

class HuiLvActivity : BaseMVPActivity<ActivityHuilvBinding, CurrencyData, HuiLvPresenter>() {

    override fun initData() {
        presenter.startGetData("")
    }

    override fun getMessage(message: String) {
        showToast(message)
    }

    override fun getSuccessful(data: CurrencyData) {
        binding.rvHuiLvList.apply {
            // Each successful load replaces the adapter with one built from the new list.
            adapter = data.list.dataList.let { HuiLiAdapter(it) }
            // A grid with a span count of 1 lays the items out in a single column.
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(30, 48, 30, 48))
        }
    }
}
