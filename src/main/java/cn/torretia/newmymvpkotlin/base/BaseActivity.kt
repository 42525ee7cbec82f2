/*
 * Abstract base for activities that use a ViewBinding. onCreate hides the navigation bar,
 * registers with EventBus and sets up transparent bars. It then inflates the binding through
 * reflection on the subclass's type argument, sets it as the content view and runs initData
 * followed by initOnclick. Any exception in that sequence is printed, shown as a toast and the
 * activity is finished. Views passed to setOnClickListener route clicks through onClick, which
 * drops clicks that come too fast or arrive after the page is finishing before calling onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract  class BaseActivity<V : ViewBinding> : AppCompatActivity(), View.OnClickListener ,EventBusInterface{
    lateinit var binding: V
    var activity: AppCompatActivity? = null
    private var time: Long = 0

    // 隐藏底部导航栏（沉浸式）
    private fun hideBottomUIMenu() {
        val params = window.attributes
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        window.attributes = params
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            hideBottomUIMenu()
            EventBus.registerClass(this)
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .transparentNavigationBar()
                    .fullScreen(true)
                    .statusBarDarkFont(true)
                    .init();
            activity = this
            // The concrete activity must extend BaseActivity directly with a concrete binding. For
            // example, MainActivity : BaseActivity<ActivityMainBinding>() resolves to
            // ActivityMainBinding.inflate(layoutInflater). Through a generic intermediate class
            // the type argument is not a Class, the cast throws and the catch finishes the
            // activity.
            var viewType = javaClass.genericSuperclass as ParameterizedType
            // 获取第一个泛型的类型，也就是布局的类型
            val entityClass = viewType.actualTypeArguments[0] as Class<V>
            val inflate: Method = entityClass.getMethod("inflate", LayoutInflater::class.java)
            binding = inflate.invoke(null, layoutInflater) as V

            setContentView(binding.root)
            // initData runs only after setContentView, so binding views are attached when
            // subclasses touch them, and click wiring in initOnclick comes after the data setup.
            initData()
            initOnclick()

        } catch (e: Exception) {
            e.printStackTrace()
            e.message.toString().showToast()
            // A screen that could not be set up is closed rather than left half built.
            finish()
        }
    }


    /**
     * Returns null when the intent carries no extras; otherwise the lookup by key number is
     * delegated to MyBundleData.
     */
    fun getBundleData(keyNumber: Int): Any? {
        val extras = intent.extras
        return if (extras != null) {
            MyBundleData.getKeyNumberData(extras, keyNumber)
        } else null
    }

    override fun onResume() {
        super.onResume()
        EventBus.setForegroundClass(javaClass.name)
    }

    override fun onDestroy() {
        // EventBus registration is undone here, before super.onDestroy; activity is cleared
        // afterwards so isFinish reports true from then on.
        EventBus.unregisterClass(this)
        super.onDestroy()
        activity = null
    }

    override fun eventData(data: EventBusData) {

    }

    /**
     * 页面是否销毁
     *
     * @return Boolean
     */
    open fun isFinish(): Boolean {
        // A null activity, whether before onCreate ran or after onDestroy, counts as finished.
        return if (activity != null) {
            activity!!.isFinishing || activity!!.isDestroyed
        } else true
    }


    // 600 毫秒内的重复点击视为快速点击
    fun isQuicklyOnClick(currentTimeMillis :Long): Boolean {
        // Time is updated only on accepted clicks, so bursts are measured from the last accepted
        // one. From the starting time of 0, a click at 1000 is accepted (1000 ≥ 600), one at 1400
        // is dropped (400) and one at 1700 is accepted (700). A finishing page reports every click
        // as quick, so all of them are ignored.
        if (isFinish()) return true
        val isQuick = currentTimeMillis- time < 600
        if (!isQuick) time = currentTimeMillis
        return isQuick
    }

    fun setOnClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }


    /**
     * 初始化 数据
     */
    abstract fun initData()

    open fun onMyClick(v: View) {}
    open fun initOnclick() {}
    override fun onClick(v: View?) {
        if (isQuicklyOnClick(System.currentTimeMillis())) return
        onMyClick(v!!)
    }
}
