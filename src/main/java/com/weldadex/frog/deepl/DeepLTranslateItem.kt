/*
 * One translated entry: the text and the language DeepL detected.
 */
package com.weldadex.frog.deepl

class DeepLTranslateItem(
    val detected_source_language: String?,
    val text: String?
)
