/*
 * Mutable pair of a source word and a destination word, both empty by default and with no id.
 */
package com.weldadex.frog.glossary.model

data class GlossarySearchViewItemVhModel(
    var srcWord: String = "",
    var dstWord: String = ""
)
