/*
 * Callback that receives a successful result as a list of items.
 */
package cn.torretia.newmymvpkotlin.myinterface

interface SuccessfulCallListInterface<T> {
    fun getSuccessful(data: List<T>)
}
