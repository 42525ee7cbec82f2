/*
 * Serializes any value, null included, to JSON with a fresh Gson for each call.
 */
package cn.torretia.newmymvpkotlin.tool

import com.google.gson.Gson

object GsonUtils {
    fun toJson(data: Any?): String = Gson().toJson(data)
}
