/*
 * One recognized line: box and height as strings, with source and translated text.
 */
package com.weldadex.frog.service.api

data class TranslateLineBean(
    val boundingBox: String?,
    val textHeight: String?,
    val text: String?,
    val translateText: String?,
)
