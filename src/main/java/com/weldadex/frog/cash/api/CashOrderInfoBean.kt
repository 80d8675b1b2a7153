/*
 * Paged reply for the order list, holding paging counts and the order records.
 */
package com.weldadex.frog.cash.api

class CashOrderInfoBean(
    val pages: Int = 0,
    val total: Int = 0,
    val size: Int = 0,
    val records: MutableList<CashOrderTaskItemBean>,
)
