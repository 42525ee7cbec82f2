package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.data.currencydata.CurrencyData
import cn.torretia.newmymvpkotlin.model.HuiLvModel

/**
 * Presenter for CurrencyData results; getBaseModel supplies its model.
 */
class HuiLvPresenter: BasePresenter<CurrencyData>() {
    //创建Model
    override fun getBaseModel(): Any = HuiLvModel()
}
