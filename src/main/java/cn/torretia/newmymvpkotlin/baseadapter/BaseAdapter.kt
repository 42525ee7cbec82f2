package cn.torretia.newmymvpkotlin.baseadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import java.lang.reflect.ParameterizedType

/**
 * One row of binding V per item of dataList. Subclasses extend BaseAdapter directly with a concrete
 * ViewBinding class as the second type argument. dataList is read live, so the caller may change it
 * and notify.
 */
abstract class BaseAdapter<T, V : ViewBinding>(
    private val dataList: List<T>,
    private val itemDataOnClick: ItemDataOnClick<T>?
) : RecyclerView.Adapter<BaseAdapter.BindingHolder<V>>() {

    class BindingHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<V> {
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        val entityClass = type.actualTypeArguments[1] as Class<V>
        val inflate = entityClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return BindingHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as V)
    }

    override fun onBindViewHolder(holder: BindingHolder<V>, position: Int) {
        setDataView(holder.binding, dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    abstract fun setDataView(binding: V, data: T, position: Int)

    fun sendOnClick(view: View, position: Int, data: T) {
        itemDataOnClick?.onItemClick(view, position, data)
    }
}
