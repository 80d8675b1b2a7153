package com.weldadex.frog.pay.api

/**
 * @Description 从后台获取的商品信息
 * [id]          商品id
 */
class ProductBean(
    val id: Long = 0L,
    val type: Long = 0L,
    val time: Long = 0L,
    val price: Long = 0L,
    val status: Long = 0L
)
