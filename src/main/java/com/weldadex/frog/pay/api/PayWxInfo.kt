/*
 * WeChat app payment parameters carried in PayProductBean; every field is a nullable string.
 */
package com.weldadex.frog.pay.api

data class PayWxInfo(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val timestamp: String?,
    val packages: String?,
    val sign: String?
)
