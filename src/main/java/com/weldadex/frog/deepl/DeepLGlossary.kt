/*
 * Plain data holder for a glossary record with its language pair and entry count.
 */
package com.weldadex.frog.deepl

class DeepLGlossary(
    val glossary_id: String?,
    val ready: Boolean,
    val name: String?,
    val source_lang: String?,
    val target_lang: String?,
    val creation_time: String?,
    val entry_count: Int
)
