/*
 * Functional form of ItemDataOnClick, so Kotlin callers can pass a lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

fun interface ItemDataOnClickCustom<T> : ItemDataOnClick<T> {
    override fun onItemClick(view: View, position: Int, data: T)
}
