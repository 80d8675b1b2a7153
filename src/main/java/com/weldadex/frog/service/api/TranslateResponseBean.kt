package com.weldadex.frog.service.api

/**
 *  翻译服务响应类
 */
data class TranslateResponseBean(
    val detectLang: Int,
    val srcList: List<TranslateWordBean>?=null,
    val dstList: List<TranslateWordBean>?=null
)
