package cn.torretia.newmymvpkotlin.api.publicapi.aes

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object PublicAESEncrypUtil {
    /**
     * AES/ECB/PKCS5Padding of the UTF-8 text under the given 16, 24 or 32 character key, Base64
     * without line breaks.
     */
    fun Encrypt(sSrc: String, sKey: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(sKey.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(sSrc.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
