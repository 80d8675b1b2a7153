/*
 * Holds one exchange entry; every field has a default, so it can be built with no arguments.
 */
package com.weldadex.frog.points.api

class ExchangeBean(
    val name: String? = null,
    val time: String? = null,
    val rewardCode: String? = null,
    val consumeType: Int = 0
)
