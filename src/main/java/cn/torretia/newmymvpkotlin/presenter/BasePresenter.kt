package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.model.BaseModel

/**
 * Joins a screen to the model that getBaseModel supplies (none in this base class).
 */
open class BasePresenter<T> {
    @Suppress("UNCHECKED_CAST")
    val model: BaseModel<T>? by lazy { getBaseModel() as BaseModel<T>? }

    //创建Model
    open fun getBaseModel(): Any? = null

    fun attachView(view: BaseMVPActivity<*, T, *>) {
        model?.attachView(view)
    }

    fun detachView() {
        model?.detachView()
    }

    /**
     * Runs the model with the values under the keys "0", "1", ... in the order given.
     */
    fun startGetData(vararg values: Any?) {
        val map = HashMap<String, Any?>()
        values.forEachIndexed { i, value -> map["$i"] = value }
        model?.getData(map)
    }
}
