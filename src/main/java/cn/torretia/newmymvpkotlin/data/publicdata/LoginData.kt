/*
 * LoginData is an empty class with no properties and no methods.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

class LoginData
