/*
 * Rectangle given as integer top and left edges plus width and height.
 */
package com.weldadex.frog.service.api

data class LocationBean(
    val top: Int,
    val left: Int,
    val width: Int,
    val height: Int,
)
