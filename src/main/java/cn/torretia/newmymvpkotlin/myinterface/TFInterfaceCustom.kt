/*
 * Functional form of TFInterface, so Kotlin callers can pass a lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

fun interface TFInterfaceCustom : TFInterface {
    override fun tfChoose(b: Boolean)
}
