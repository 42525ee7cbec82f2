/*
 * Declares BinderUserData as a class that holds no data or behaviour.
 */
package cn.torretia.newmymvpkotlin.data.logindata

class BinderUserData
