/*
 * Payment channels, each carrying a fixed integer code, 1 or 2.
 */
package com.weldadex.frog.pay

enum class PayType(val type: Int) {
    WeChat(1), Ali(2)
}
