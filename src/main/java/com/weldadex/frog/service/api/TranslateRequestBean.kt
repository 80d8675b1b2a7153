/*
 * Mutable request fields: a URL and two language strings, defaulting empty.
 */
package com.weldadex.frog.service.api

/**
 *  翻译请求参数
 */

class TranslateRequestBean {
    var url = ""
    var ocrLang = ""
    var translateLang = ""
}
