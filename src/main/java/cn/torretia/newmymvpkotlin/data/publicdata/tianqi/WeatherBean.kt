/*
 * Declares WeatherBean as an empty class, without properties or methods.
 */
package cn.torretia.newmymvpkotlin.data.publicdata.tianqi

class WeatherBean
