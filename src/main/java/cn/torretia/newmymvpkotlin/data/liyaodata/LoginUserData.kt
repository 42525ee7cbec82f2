/*
 * Empty LoginUserData class; it has no fields, properties or functions.
 */
package cn.torretia.newmymvpkotlin.data.liyaodata

class LoginUserData
