/*
 * One commission record with the invited user's nickname, the amount, the creation time and a
 * status code.
 */
package com.weldadex.frog.cash.api

class CashOrderTaskItemBean(
    val inviteUserNickname: String,
    val commissionAmount: Int = 0,
    val createTime: String,
    val status: Int = 0,
)
