/*
 * Presenter whose model is an OpinionModel, with String results.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.OpinionModel

class OpinionPresenter : BasePresenter<String>() {
    override fun getBaseModel(): Any = OpinionModel()
}
