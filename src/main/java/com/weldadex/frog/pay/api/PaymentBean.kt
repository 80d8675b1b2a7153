package com.weldadex.frog.pay.api

/**
 * 支付信息的bean
 */
data class PaymentBean(
    val fbs: List<PayDetailBean>?,
    val month: List<PayDetailBean>?,
    val gas: List<PayDetailBean>?,
    val superMonth: List<PayDetailBean>?,
    val adMonth: List<PayDetailBean>?,
    val ctMonth: List<PayDetailBean>?,
    val ctMonthGas: List<PayDetailBean>?,
    val superYear: List<PayDetailBean>?,
    val forever: List<PayDetailBean>?
)
