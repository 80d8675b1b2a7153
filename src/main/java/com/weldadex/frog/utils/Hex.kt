package com.weldadex.frog.utils

object Hex {
    private val DIGITS = "0123456789abcdef".toCharArray()

    fun bytesToStringLowercase(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xFF
            chars[i * 2] = DIGITS[v ushr 4]
            chars[i * 2 + 1] = DIGITS[v and 0x0F]
        }
        return String(chars)
    }
}
