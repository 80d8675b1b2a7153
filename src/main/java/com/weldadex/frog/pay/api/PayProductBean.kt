/*
 * A submitted order's id with nullable Alipay and WeChat payment parameters.
 */
package com.weldadex.frog.pay.api

data class PayProductBean (
        val orderId: Long,
        val alipayAppParam: String?,
        val wxAppParam: PayWxInfo?
)
