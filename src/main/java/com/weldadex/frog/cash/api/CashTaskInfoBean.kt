/*
 * Paged reply for the task list, holding paging counts and the submitted task records.
 */
package com.weldadex.frog.cash.api

class CashTaskInfoBean(
    val pages: Int = 0,
    val total: Int = 0,
    val size: Int = 0,
    val records: MutableList<CashTaskItemBean>,
)
