/*
 * One product's price, descriptions and usage terms; every field has a default, so it can be built
 * without arguments.
 */
package com.weldadex.frog.pay.api

data class PayDetailBean(
        val productId: Long = -1,
        val price: Long = 0,
        val originPrice: Long = 0,
        val contentDesc: String? = null,
        val preferenceDesc: String? = null,
        val expireDay: Int = -1,
        val times: Int = 0,
        val repeatPrice: Long = 0
)
