/*
 * One glossary entry with its id, term and translation, as returned by the item calls.
 */
package com.weldadex.frog.glossary.api

import androidx.annotation.Keep

@Keep
class GlossaryListItemBean(
    val id: Long,
    val glossary: String,
    val translate: String
)
