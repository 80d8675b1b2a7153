/*
 * Mutable glossary summary holding name, source, id, total, in-use and status-display fields, with
 * status defaulting to GlossaryMarketStatus.Unsubmitted's value.
 */
package com.weldadex.frog.glossary.model

import com.weldadex.frog.glossary.api.GlossaryMarketStatus

data class GlossaryPageVhModel(
    var name: String = "",
    var source: String = "",
    var glossaryID: Long = 0,
    var total: Int = 0,
    var inUse: Boolean = false,
    var showStatus: Boolean = false,
    var statusDesc: String = "",
    var status: Int = GlossaryMarketStatus.Unsubmitted.status
)
