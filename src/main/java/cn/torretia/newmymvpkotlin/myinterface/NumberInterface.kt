/*
 * Callback carrying one integer code, such as a dialog's button result.
 */
package cn.torretia.newmymvpkotlin.myinterface

interface NumberInterface {
    fun numberEvent(number: Int)
}
