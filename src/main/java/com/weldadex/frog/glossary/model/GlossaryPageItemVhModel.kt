/*
 * Mutable holder pairing a source word with a destination word and a numeric id, defaulting to
 * empty strings and zero.
 */
package com.weldadex.frog.glossary.model

data class GlossaryPageItemVhModel(
    var srcWord: String = "",
    var dstWord: String = "",
    var itemId: Long = 0
)
