/*
 * Callback for a tap on a list item, with its position and data.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

interface ItemDataOnClick<T> {
    fun onItemClick(view: View, position: Int, data: T)
}
