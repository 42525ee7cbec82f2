/*
 * Base for view-bound dialogs. onCreate reads the ViewBinding class from the subclass's generic
 * supertype, calls its static inflate(LayoutInflater) by reflection and sets the root as content.
 * It then runs initListener before initDate. Subclasses register views through setOnClickListener,
 * which sends taps through a debounce to onMyClick. Results go back through numberInterface or
 * tfInterface, which the chainable setMyCall overloads set.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import java.lang.reflect.ParameterizedType

/**
 * Subclasses extend BaseDialog directly with a concrete ViewBinding class as the type argument.
 * The binding is inflated on the first show, and initListener and initDate run then, so values set
 * on the dialog before show() are there for them.
 */
abstract class BaseDialog<V : ViewBinding>(context: Context, themeResId: Int) :
    Dialog(context, themeResId), View.OnClickListener {
    lateinit var binding: V
    var numberInterface: NumberInterfaceCustom? = null
    var tfInterface: TFInterfaceCustom? = null
    private var time: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewType = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        val entityClass = viewType.actualTypeArguments[0] as Class<V>
        binding = entityClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as V
        setContentView(binding.root)
        initListener()
        initDate()
    }

    abstract fun initListener()

    abstract fun initDate()

    fun setMyCall(numberInterface: NumberInterfaceCustom): BaseDialog<V> {
        this.numberInterface = numberInterface
        return this
    }

    fun setMyCall(tfInterface: TFInterfaceCustom): BaseDialog<V> {
        this.tfInterface = tfInterface
        return this
    }

    /**
     * Height defaults to wrap content, so setWindowSize(Gravity.BOTTOM, MATCH_PARENT) gives a
     * full-width window pinned to the bottom.
     */
    fun setWindowSize(gravity: Int, width: Int, height: Int = WindowManager.LayoutParams.WRAP_CONTENT) {
        window?.setGravity(gravity)
        window?.setLayout(width, height)
    }

    fun setOnClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    open fun onMyClick(v: View) {}

    // 600 毫秒内的重复点击视为快速点击
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // time only moves on an accepted tap, and it is shared by every registered view. For
        // example, taps at 1000, 1400 and 1700 ms give calls at 1000 and 1700 only, because 1400
        // is 400 ms after the last accepted tap.
        if (currentTimeMillis - time < 600) return
        time = currentTimeMillis
        onMyClick(v!!)
    }
}
