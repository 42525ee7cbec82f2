/*
 * Builds random strings of numberLength characters, each drawn by SecureRandom from the character
 * set that type picks.
 */
package cn.torretia.newmymvpkotlin.tool

import java.security.SecureRandom

/**
 * 随机密码
 */
class RandomTool {
    /**
     * 0 letters and digits, 1 letters only, 2 digits only.
     */
    var type = 0
    var numberLength = 8

    private val random = SecureRandom()
    private val letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val numbers = "0123456789"

    fun getRandomString(): String {
        // Any type other than 1 or 2 falls back to letters and digits.
        val chars = when (type) {
            1 -> letters
            2 -> numbers
            else -> letters + numbers
        }
        val sb = StringBuilder()
        // A numberLength of 0 or less yields an empty string.
        repeat(numberLength) {
            sb.append(chars[random.nextInt(chars.length)])
        }
        return sb.toString()
    }
}
