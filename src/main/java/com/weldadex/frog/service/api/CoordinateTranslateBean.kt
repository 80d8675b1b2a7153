/*
 * Response of the two region endpoints: recognized regions plus orientation and two integer codes.
 */
package com.weldadex.frog.service.api

data class CoordinateTranslateBean(
    val orientation: String?,
    val regions: List<TranslateRegionBean>?,
    val locationType: Int,
    val detectLang: Int,
)
