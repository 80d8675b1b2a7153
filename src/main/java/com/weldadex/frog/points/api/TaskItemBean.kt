/*
 * Describes one task; only id has a default, and that default is zero.
 */
package com.weldadex.frog.points.api

class TaskItemBean(
    val id: Long = 0,
    val type: Int,
    val rewardProduct: Int,
    val rewardTimes: Int,
    val taskStatus: Int,
    val adRewarded: Int,
    val adTotal: Int
)
