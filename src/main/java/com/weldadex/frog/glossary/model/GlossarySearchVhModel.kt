/*
 * Mutable search result holding a glossary id, names, creation time, display texts and a download
 * flag, defaulting to empty, zero or false.
 */
package com.weldadex.frog.glossary.model

data class GlossarySearchVhModel(
    var glossaryId: Long = 0,
    var sourceName: String = "",
    var userName: String = "",
    var createTime: String = "",
    var userNameAndTime: String = "",
    var languageDesc: String = "",
    var downloadDesc: String = "",
    var download: Boolean = false
)
