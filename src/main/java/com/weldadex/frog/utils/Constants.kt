/*
 * Holds app-wide string constants: an app identifier, several web page addresses and a flag key
 * name; the identifier is a plain val, while the rest are compile-time constants.
 */
package com.weldadex.frog.utils

/**
 * function: 全局常量
 */
object Constants {
    val QQ_ID: String = "YOUR_QQ_APP_ID"
    const val PRIVACY: String = "https://app.example/privacy.html"
    const val ACCOUNT: String = "https://app.example/account.html"
    const val GLOSSARY_URL: String = "https://app.example/glossary.html"
    const val MP_TTS_URL: String = "https://v.douyin.com/placeholder/"
    const val PAY_FLAG: String = "pay_flag"
}
