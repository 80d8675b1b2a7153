package com.weldadex.frog.points.api

/**
 * Describes a redeemable product; its id is what PointsRepository.exchange sends.
 */
class RewardProductBean(
    val name: String,
    val consumeGold: Int,
    val consumeType: Int,
    val id: Int
)
