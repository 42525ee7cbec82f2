/*
 * Robolectric tests of the account flows, run against the local server that AppTest starts. The
 * login test checks three things: the agreement box gates the third-party buttons, each button
 * ends in its SDK outcome toast with the loading dialog closed, and the two policy links open
 * AgreementActivity with a boolean extra under "0". The exit dialog test drives logout and
 * cancellation through the server and checks the user data reset. The interceptor test decrypts
 * the single form field that OkHttp sends.
 */
package cn.torretia.newmymvpkotlin

import android.content.Intent
import cn.torretia.newmymvpkotlin.activity.AgreementActivity
import cn.torretia.newmymvpkotlin.activity.LoginActivity
import cn.torretia.newmymvpkotlin.activity.SystemSetActivity
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Base64
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AccountTest : AppTest() {
    @Test
    fun loginNeedsAgreementThenReportsSdkOutcome() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        val b = login.binding
        b.tvQQLogin.performClick()
        // Before the box is ticked, a tap only shows the please-agree toast.
        assertEquals(login.getString(R.string.pleaseAg), ShadowToast.getTextOfLatestToast())
        b.isAgreement.performClick()
        for ((button, outcome) in listOf(b.tvQQLogin to "QQ登录失败：QQ is not installed", b.tvWxLogin to "您还没有安装微信")) {
            Thread.sleep(650) // past the screen's quick-click guard
            button.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == outcome }
            assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loading dialog closed
        }
        for ((link, isUser) in listOf(b.tvLoginUser to true, b.tvLoginPrivate to false)) {
            Thread.sleep(650)
            link.performClick()
            val page = shadowOf(app).nextStartedActivity
            assertEquals(AgreementActivity::class.java.name, page.component!!.className)
            // The extra is true for the user terms link and false for the privacy link.
            assertEquals(isUser, page.extras!!.getBoolean("0"))
        }
    }

    @Test
    fun cancelExitDialogLogsOutOrCancelsThroughServer() {
        val host = Robolectric.buildActivity(SystemSetActivity::class.java).setup().get()
        for ((exit, path, title) in listOf(Triple(true, "api/logout", R.string.isexitToast), Triple(false, "api/cancel", R.string.iscancelToast))) {
            // Each round logs the user in again, because the previous round's OK cleared isLogin,
            // userid and token.
            AppClient.userData.apply { isLogin = true; userid = "42"; token = "tk" }
            // Earlier calls to the path are counted, so the check below needs exactly one more.
            val calls = server.calls.count { it == path }
            val dialog = CancelExitDialog(host).apply { setExit(exit); show() }
            assertEquals(host.getString(title), dialog.binding.tvCETitle.text.toString())
            dialog.binding.tvCEOk.performClick()
            waitFor { !dialog.isShowing }
            assertEquals(calls + 1, server.calls.count { it == path })
            // After either path the user data is back to logged out: false, "0" and an empty
            // token.
            assertEquals(listOf(false, "0", ""), AppClient.userData.run { listOf(isLogin, userid, token) })
        }
        // Tapping break closes the dialog at once and sends nothing, so the total call count stays
        // the same.
        val calls = server.calls.size
        val dialog = CancelExitDialog(host).apply { show() }
        dialog.binding.tvCEBreak.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(calls, server.calls.size)
    }

    /** What InterceptorUtil sends: one APIDATA field, decrypting to the common fields and the query. */
    @Test
    fun apiRequestCarriesEncryptedUserFieldsAndQuery() {
        var sent: Request? = null
        // The second interceptor records the request that the token interceptor produced and
        // answers it locally with an empty JSON body.
        val client = OkHttpClient.Builder().addInterceptor(InterceptorUtil.tokenInterceptor()).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        fun fields(userid: String, token: String): JSONObject {
            AppClient.userData.userid = userid
            AppClient.userData.token = token
            // A GET with a query goes in, and the asserts below expect a POST carrying a single
            // APIDATA field.
            client.newCall(Request.Builder().url(server.url() + "api/exchange/currency?currency=CNY").build()).execute()
            val form = sent!!.body as FormBody
            assertEquals(listOf("POST", 1, "APIDATA"), listOf(sent!!.method, form.size, form.name(0)))
            // The field is Base64 text: the first 16 bytes are the IV, and the remaining bytes are
            // AES/CBC ciphertext with PKCS5 padding.
            val raw = Base64.getDecoder().decode(form.value(0))
            val key = System.getProperty("app.aes.key", "CHANGE_ME_16BYTE")!!.toByteArray()
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(raw.copyOf(16)))
            return JSONObject(String(cipher.doFinal(raw, 16, raw.size - 16)))
        }
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            // A userid and token of "null" are sent as "0" in both fields. The query's currency
            // arrives as a field too, and lang follows the default locale, "en" under US.
            val guest = fields("null", "null")
            assertEquals(listOf("0", "0", "CNY", "com.cmrtech.filesos", "4.7.483", "en"),
                listOf("user_id", "token", "currency", "package_name", "version", "lang").map { guest.getString(it) })
            // Under the China locale, lang becomes "zh".
            Locale.setDefault(Locale.CHINA)
            val user = fields("42", "tk")
            assertEquals(listOf("42", "tk", "zh"), listOf("user_id", "token", "lang").map { user.getString(it) })
        } finally {
            Locale.setDefault(locale)
            AppClient.userData.apply { userid = "0"; token = "" }
        }
    }
}
