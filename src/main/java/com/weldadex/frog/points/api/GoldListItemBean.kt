/*
 * Describes one gold list entry with its amount, product, reward code and time.
 */
package com.weldadex.frog.points.api

class GoldListItemBean(
    val nickname: String,
    val gold: Int,
    val createTime: String,
    val rewardCode: String,
    val consumeType: Int,
    val productName: String
)
