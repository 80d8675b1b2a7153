package com.weldadex.frog.pay.api

/**
 * 支付成功后 返回的支付信息
 */
class RemainingTimesBean(
    val productPayType: Int,
    val times: Int,
    val desc: String?,
    val expireTime: String?
)
