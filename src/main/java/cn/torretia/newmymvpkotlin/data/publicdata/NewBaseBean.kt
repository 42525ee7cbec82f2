/*
 * Declares a generic class with no members; no member uses its parameter T.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

class NewBaseBean<T>
