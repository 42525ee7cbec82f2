/*
 * Fragment counterpart of BaseActivity. onCreateView reflectively inflates the binding from the
 * subclass's type argument and returns its root. onActivityCreated then registers with EventBus
 * and runs initData and initOnclick, toasting any exception without closing anything. EventBus
 * registration spans the view's lifetime and ends in onDestroyView. Clicks are filtered by the
 * same 600 ms rule before reaching onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : ViewBinding> : Fragment(), View.OnClickListener, EventBusInterface {
    private var time: Long = 0
    lateinit var binding: V
    /**
     * By this point onCreateView has already set binding, so initData can use its views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            EventBus.registerClass(this)
            initData()
            initOnclick()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message.toString().showToast()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Unlike in BaseActivity, this reflection sits outside any try, so a subclass without a
        // concrete binding type argument fails here with the exception propagating. The static
        // inflate(LayoutInflater) overload is called with the fragment's own layoutInflater and no
        // parent view.
        var viewType = javaClass.genericSuperclass as ParameterizedType
        // 获取第一个泛型的类型，也就是布局的类型
        val entityClass = viewType.actualTypeArguments[0] as Class<V>
        val inflate: Method = entityClass.getMethod("inflate", LayoutInflater::class.java)
        binding = inflate.invoke(null, layoutInflater) as V

        return binding.root

    }

    fun getBundleData(keyNumber: Int): Any? {
        val arguments = arguments
        return if (arguments != null) {
            MyBundleData.getKeyNumberData(arguments, keyNumber)
        } else null
    }

    override fun onResume() {
        super.onResume()
        EventBus.setForegroundClass(javaClass.name)
    }

    /**
     * Unregistering here rather than in onDestroy matches the registration in onActivityCreated,
     * which runs again when the view is recreated.
     */
    override fun onDestroyView() {
        EventBus.unregisterClass(this)
        super.onDestroyView()
    }

    override fun eventData(data: EventBusData) {

    }

    /**
     * 页面是否销毁
     * @return Boolean
     */
    open fun isFinish(): Boolean {
        // Only detachment from the host activity counts as finished; the host's own finishing
        // state is not checked.
        return activity == null
    }

    // 600 毫秒内的重复点击视为快速点击
    private fun isQuicklyOnClick(currentTimeMillis: Long): Boolean {
        if (isFinish()) return true
        val isQuick = currentTimeMillis - time < 600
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

    /**
     * An empty hook for subclasses to override; the base class does nothing with the flag.
     */
    open fun myUserVisible(isUserVisible:Boolean) {



    }

}
