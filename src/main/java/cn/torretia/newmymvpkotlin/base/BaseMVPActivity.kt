package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import java.lang.reflect.ParameterizedType

/**
 * A BaseActivity whose data T comes from the presenter P, created from the third type argument.
 * Subclasses extend it directly, so the binding stays the first type argument.
 */
abstract class BaseMVPActivity<V : ViewBinding, T, P : BasePresenter<T>> : BaseActivity<V>() {
    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which runs initData
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[2]
        @Suppress("UNCHECKED_CAST")
        val presenterClass = (if (type is ParameterizedType) type.rawType else type) as Class<P>
        presenter = presenterClass.getDeclaredConstructor().newInstance()
        presenter.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    abstract fun getMessage(message: String)

    abstract fun getSuccessful(data: T)
}
