/*
 * Opens the exchange-rate screen and checks that setup makes one currency request and lists six
 * rows, named by their input hints. It then types into the USD row and reads the converted text
 * that row shows. It also checks the input filter: a typed period is dropped and longer text is
 * cut to nine digits.
 */
package cn.torretia.newmymvpkotlin

import android.content.Intent
import android.view.KeyEvent
import cn.torretia.newmymvpkotlin.activity.HuiLvActivity
import cn.torretia.newmymvpkotlin.databinding.ItemHuilvBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

class CurrencyTest : AppTest() {
    @Test
    @Config(qualifiers = "h1200dp") // all six rows on screen
    fun ratesFromServerConvertTypedAmount() {
        // Counted before the screen opens, so the later check proves setup adds exactly one
        // currency request, whatever calls the server logged earlier.
        val calls = server.calls.count { it == "api/exchange/currency" }
        val screen = Robolectric.buildActivity(HuiLvActivity::class.java, Intent(app, HuiLvActivity::class.java))
            .setup().get()
        val list = screen.binding.rvHuiLvList
        waitFor { list.adapter?.itemCount == 6 && list.findViewHolderForAdapterPosition(5) != null }
        assertEquals(calls + 1, server.calls.count { it == "api/exchange/currency" })
        val rows = (0 until 6).map { ItemHuilvBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        // Each hint is a fixed prompt prefix followed by a currency name, so the prefix is
        // stripped to compare the names in row order.
        assertEquals(listOf("人民币", "美元", "欧元", "日元", "韩元", "英镑"), rows.map { it.edInputNUmber.hint.toString().removePrefix("请输入：") })

        val usd = rows[1]
        fun type(vararg keys: Int) = keys.forEach {
            usd.edInputNUmber.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
            usd.edInputNUmber.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        }
        usd.edInputNUmber.requestFocus()
        type(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0)
        // The amount is divided by the rate: 100 / 0.1389 ≈ 719.94244. Untouched rows such as row
        // 2 stay at 0.
        assertEquals("719.94244元", usd.tvCalculation.text.toString()) // 100 at the USD rate 0.1389
        assertEquals("0", rows[2].tvCalculation.text.toString())
        usd.edInputNUmber.setText("")
        assertEquals("0", usd.tvCalculation.text.toString())
        // Whole amounts of at most nine digits only: what the converter reads as an Int.
        type(KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5)
        assertEquals("25", usd.edInputNUmber.text.toString())
        usd.edInputNUmber.setText("12345678901")
        // Eleven digits set in one go keep only the first nine.
        assertEquals("123456789", usd.edInputNUmber.text.toString())
    }
}
