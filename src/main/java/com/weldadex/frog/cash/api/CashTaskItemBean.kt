/*
 * One submitted task with its platform, reward, task type code, content, creation time and status.
 */
package com.weldadex.frog.cash.api

class CashTaskItemBean(
    val platform: Int = 0,
    val rewardAmount: Int = 0,
    val taskType: Int = 0,
    val content: String,
    val createTime: String,
    val status: Int = 0,
)
