/*
 * Packs values into a Bundle keyed by their position and reads one back by the same number.
 */
package cn.torretia.newmymvpkotlin.tool

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Bundle values go under the keys "0", "1", ... in the order given.
 */
object MyBundleData {
    fun setKeyData(vararg datas: Any): Bundle {
        val bundle = Bundle()
        datas.forEachIndexed { i, data ->
            if (data is Parcelable) bundle.putParcelable("$i", data) else bundle.putSerializable("$i", data as Serializable)
        }
        return bundle
    }

    @Suppress("DEPRECATION")
    fun getKeyNumberData(bundle: Bundle, keyNumber: Int): Any? = bundle.get("$keyNumber")
}
