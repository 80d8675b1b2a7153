/*
 * Payload of an image translation response: language pair and per-region results.
 */
package com.weldadex.frog.translate

class BdTranslateImageDataBean(
    val from: String? = null,
    val to: String? = null,
    val content: List<BdTranslateImageDataContentBean>? = null
)
