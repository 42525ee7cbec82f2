/*
 * Callback carrying one true or false choice from the user.
 */
package cn.torretia.newmymvpkotlin.myinterface

interface TFInterface {
    fun tfChoose(b: Boolean)
}
