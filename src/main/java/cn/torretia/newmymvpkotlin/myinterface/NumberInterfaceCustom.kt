/*
 * Functional form of NumberInterface, so Kotlin callers can pass a lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

fun interface NumberInterfaceCustom : NumberInterface {
    override fun numberEvent(number: Int)
}
