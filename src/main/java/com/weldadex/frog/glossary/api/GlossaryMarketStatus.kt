/*
 * Names the integer market review states, from -1 (not yet submitted) to 2 (rejected), each with a
 * display label.
 */
package com.weldadex.frog.glossary.api

import androidx.annotation.Keep

@Keep
enum class GlossaryMarketStatus(val status: Int, val desc: String) {
    Unsubmitted(-1, "未提交"),
    PendingReview(0, "待审核"),
    Approved(1, "已通过"),
    Rejected(2, "已驳回"),
}
