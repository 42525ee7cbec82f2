/*
 * Shows the layout from ActivityRulerBinding and sets up no data of its own.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityRulerBinding

class RulerActivity: BaseActivity<ActivityRulerBinding>() {


    override fun initData() {
    }
}
