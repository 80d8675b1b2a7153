/*
 * Glossary entry with id, term and translation; as a data class it compares by all three fields.
 */
package com.weldadex.frog.glossary.api

import androidx.annotation.Keep

@Keep
data class GlossaryItem(val id: Long, val glossary: String, val translate: String)
