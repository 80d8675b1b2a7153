/*
 * Formats an amount in hundredths as a plain decimal string, cutting extra digits toward zero,
 * e.g. 12345 to "123.45" and 10000 to "100". Near-zero results return zeroFormat.
 */
package com.weldadex.frog.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

val decimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.UP
}

fun Number.formatPrice(scale: Int = 2, zeroFormat: String = "0"): String {
    val value = this.toDouble() / 100
    return try {
        val bd = BigDecimal.valueOf(value)
        // toPlainString turns the "1E+2" that stripTrailingZeros gives for 100.00 back into "100".
        val plain = bd.setScale(scale, BigDecimal.ROUND_DOWN)
            .stripTrailingZeros()
            .toPlainString()
        if (abs(plain.toDouble()) < 0.000001) {
            zeroFormat
        } else {
            plain
        }
    } catch (e: Exception) {
        value.toString()
    }
}
