/*
 * Converts an amount to Chinese capital numerals. getBigSmallData rounds to whole fen, splits the
 * amount into yuan, jiao and fen, and writes the yuan through intText. intText recurses over 亿 and
 * 万 groups, and joinText inserts 零 when a lower group lacks its leading digits. fourText writes
 * one group below 10000.
 */
package cn.torretia.newmymvpkotlin.tool

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 金额转中文大写，如 1234.5 -> 壹仟贰佰叁拾肆元伍角
 */
class BigSmallUtil {
    private val digits = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    private val units = arrayOf("", "拾", "佰", "仟")

    /**
     * Rounds to the fen (two decimals). Text that is not a number, or too large, gives "".
     */
    fun getBigSmallData(text: String): String {
        val number = text.trim().toBigDecimalOrNull() ?: return ""
        val cents = runCatching {
            // The rounding is half-up, so 0.005 becomes 1 fen. longValueExact throws when the fen
            // count exceeds a Long, and getOrNull turns that into the empty result.
            number.abs().setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact()
        }.getOrNull() ?: return ""
        val yuan = cents / 100
        val jiao = (cents / 10 % 10).toInt()
        val fen = (cents % 10).toInt()
        // This check runs after rounding, so 0.004 and -0.004 both give 零元整, without 负.
        if (cents == 0L) return "零元整"

        val sb = StringBuilder()
        if (number.signum() < 0) sb.append("负")
        if (yuan > 0) sb.append(intText(yuan)).append("元")
        if (jiao == 0 && fen == 0) {
            sb.append("整")
        } else {
            if (jiao > 0) {
                sb.append(digits[jiao]).append("角")
            } else if (yuan > 0) {
                sb.append("零")
            }
            if (fen > 0) sb.append(digits[fen]).append("分")
        }
        return sb.toString()
    }

    // n > 0; groups of 万 and 亿, with one 零 for each run of skipped digits
    private fun intText(n: Long): String {
        return when {
            n < 10000 -> fourText(n.toInt())
            // For 10005, the high part is 壹万 and the low part 5 is below 1000, so a 零 goes between
            // them: 壹万零伍.
            n < 100000000 -> joinText(intText(n / 10000) + "万", n % 10000, 1000)
            else -> joinText(intText(n / 100000000) + "亿", n % 100000000, 10000000)
        }
    }

    private fun joinText(high: String, low: Long, full: Long): String {
        if (low == 0L) return high
        return high + (if (low < full) "零" else "") + intText(low)
    }

    private fun fourText(n: Int): String {
        val sb = StringBuilder()
        var started = false
        var zero = false
        var p = 1000
        for (i in 3 downTo 0) {
            val d = n / p % 10
            if (d == 0) {
                if (started) zero = true
            } else {
                if (zero) sb.append("零")
                zero = false
                started = true
                sb.append(digits[d]).append(units[i])
            }
            p /= 10
        }
        return sb.toString()
    }
}
