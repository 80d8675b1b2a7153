/*
 * Reply model for the partner info call, holding the balance, partner status and the summary and
 * status of weekly and normal tasks.
 */
package com.weldadex.frog.cash.api

class CashInfoBean(
    val amount: Int = 0,
    val partnerCode: String,
    val partnerStatus: Int = 0,
    val partnerRemark: String,
    val weekTaskSummary: String,
    val weekTaskRemark: String,
    val withdrawRemark: String,
    val weekTaskStatus: Int = 0,
    val normalTaskSummary: String,
    val normalTaskRemark: String,
    val normalTaskStatus: Int = 0,
    val weekMediaStatus: Int = 0,
)
