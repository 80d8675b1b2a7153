/*
 * One translated image region: source text, translation, position string, line count.
 */
package com.weldadex.frog.translate

class BdTranslateImageDataContentBean(
    val src: String? = null,
    val dst: String? = null,
    val rect: String? = null,
    val lineCount: Int = 0
)
