/*
 * Holds the base URLs for a second backend and builds its JSON request bodies. The usual flow is
 * getBaseHashMap for the shared device, version, channel and token fields, then the caller adds
 * its own fields, then getRequestBody serializes that map, encrypts it and wraps the ciphertext in
 * an outer JSON envelope. getSwitchRequestBody builds a body of a different shape, whose inner
 * content is plain JSON text rather than encrypted.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.api.publicapi.aes.PublicAESEncrypUtil
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

object PublicApiConst {
    const val apiBaseUrlTest = "https://dev1.backend.example/"
    const val apiBaseUrl = "https://tool.backend.example/"


    fun getApiAes():String {
        return "API_AES_KEY_HERE"
    }



    /**
     * The whole inner map is turned into one JSON string and encrypted with the key from
     * getApiAes; only the envelope fields stay readable, and the envelope is itself serialized
     * again as the request body.
     */
    fun getRequestBody(baseHashMap: HashMap<String, Any>):RequestBody {
        val map: HashMap<String, Any?> = java.util.HashMap<String, Any?>()
        map["content"] = PublicAESEncrypUtil.Encrypt(GsonUtils.toJson(baseHashMap), getApiAes())
        map["noAes"] = 0
        map["packageName"] = "com.cmrtech.filesos"
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonUtils.toJson(map))
    }

    /**
     * With the default withoutToken = 1 the map gains withoutToken = 1; any other value just omits
     * that key. The token field is added in both cases.
     */
    fun getBaseHashMap(withoutToken:Int = 1): HashMap<String, Any> {
        val map: HashMap<String, Any?> = java.util.HashMap()
        map["deviceType"] = 2
        map["deviceId"] = AppClient.userData.my_device_id
        map["version"] = "V4.7.483"
        map["channel"] = "xiaomi"
        map["packageName"] = "com.cmrtech.filesos"
        if (withoutToken == 1) {
            map["withoutToken"] = 1
        }
        map["token"] = AppClient.userData.token
        return map as HashMap<String, Any>
    }
    //获取开关状态的请求体
    fun getSwitchRequestBody(): RequestBody {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 2)
        jsonObject.put("deviceId", AppClient.userData.my_device_id)
        // The version, channel and package name are literals repeated in getBaseHashMap, so each
        // copy has to be changed separately.
        jsonObject.put("version", "V4.7.483")
        jsonObject.put("channel", "xiaomi") //渠道
        jsonObject.put("packageName", "com.cmrtech.filesos")
        jsonObject.put("code", 483) //版本号
        // The inner object is stored as a JSON string under "content", so the outer body carries
        // it as escaped text, not as a nested object.
        val json = JSONObject()
        json.put("content", jsonObject.toString())
        json.put("noAes", 0)
        json.put("cipher", 200)
        json.put("packageName", "com.cmrtech.filesos")
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json.toString())
    }


}
