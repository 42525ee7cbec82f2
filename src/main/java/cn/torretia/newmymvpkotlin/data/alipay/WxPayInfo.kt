/*
 * An empty WxPayInfo class, with no members and no constructor parameters.
 */
package cn.torretia.newmymvpkotlin.data.alipay

class WxPayInfo
