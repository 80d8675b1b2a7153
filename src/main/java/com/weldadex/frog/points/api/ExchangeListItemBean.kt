/*
 * Describes one exchange record; consumeType stays a raw integer rather than a ConsumeType value.
 */
package com.weldadex.frog.points.api

class ExchangeListItemBean(
    val name: String,
    val createTime: String,
    val rewardCode: String,
    val consumeType: Int
)
