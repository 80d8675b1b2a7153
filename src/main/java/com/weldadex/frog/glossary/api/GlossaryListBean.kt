/*
 * One of the user's glossaries from the list call, with its entry total and an integer market
 * status.
 */
package com.weldadex.frog.glossary.api

import androidx.annotation.Keep

@Keep
class GlossaryListBean(
    val id: Long,
    val marketId: Long,
    val source: String?,
    val total: Int,
    val marketStatus: Int
)
