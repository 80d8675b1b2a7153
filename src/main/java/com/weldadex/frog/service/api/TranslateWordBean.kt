package com.weldadex.frog.service.api

/**
 *  翻译字符串
 */
data class TranslateWordBean(
    val words: String?=null,
    val location: LocationBean?=null)
