/*
 * Group of recognized lines sharing one bounding box, direction and language string.
 */
package com.weldadex.frog.service.api

data class TranslateRegionBean(
    val boundingBox: String?,
    val dir:String?,
    val lang: String?,
    val lines: List<TranslateLineBean>?,
)
