/*
 * Enumerates two consume types, each pairing an integer code with a display label.
 */
package com.weldadex.frog.points.api

enum class ConsumeType(val type: Int, val desc: String) {
    GIFT(1, "直接兑换"),
    GIFT_CODE(2, "兑换码");
}
