package cn.torretia.newmymvpkotlin.myinterface

/**
 * A result callback built from two lambdas: one takes the data, the other the error text.
 */
class BaseViewCustom<T>(private val successful: (T) -> Unit, private val error: (String) -> Unit) {
    fun getSuccessful(data: T) = successful(data)

    fun getMessage(message: String) = error(message)
}
